/*
 * Group summary plus its shops; equals and hashCode also compare the inherited summary fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class ShopGroupDto extends ShopGroupSummaryDto {
    private List<ShopAbbrDto> shops;
}
