/*
 * Adds a DomainType.ReservedCode to OrderDetailDto's fields; callSuper makes equals and hashCode
 * also compare the inherited fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 주문 변경
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderChangeDto extends OrderDetailDto implements Serializable {

	private DomainType.ReservedCode reserved;
}
