/*
 * Adds a list of ShopAbbrDto to the shop group summary fields.
 */
package kr.co.galvazo.app.common.databinding.view;

import java.util.List;

import kr.co.galvazo.app.common.model.dto.ShopAbbrDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, the generated equals and hashCode compare only shops and ignore the
 * inherited fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ShopGroupView extends ShopGroupSummaryView {
    private List<ShopAbbrDto> shops;
}
