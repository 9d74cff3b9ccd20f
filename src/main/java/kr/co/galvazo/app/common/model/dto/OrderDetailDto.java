/*
 * Adds no fields of its own; all state comes from OrderSummaryDto.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode compare the inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderDetailDto extends OrderSummaryDto implements Serializable {
}
