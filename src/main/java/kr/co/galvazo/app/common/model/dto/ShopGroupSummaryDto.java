/*
 * Serializable shop group header, and the base of ShopGroupDto, compared by all four of its
 * fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class ShopGroupSummaryDto implements Serializable {
    private long   no;
    private String name;
    private int    orderDelaySeconds;
    private String color;
}
