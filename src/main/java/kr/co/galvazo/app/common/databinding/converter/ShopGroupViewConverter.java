/*
 * Converts a ShopGroupDto into a ShopGroupView, passing the shop list, number, name and colour
 * through and turning the delay into text; a null group gives null.
 */
package kr.co.galvazo.app.common.databinding.converter;

import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.databinding.view.ShopGroupView;
import kr.co.galvazo.app.common.model.dto.ShopGroupDto;

public class ShopGroupViewConverter {
    public static ShopGroupView getShopGroupView(ShopGroupDto group) {
        ShopGroupView shopGroupView = null;

        if (group != null) {
            shopGroupView = new ShopGroupView();
            // Integer division turns the seconds into whole minutes before formatting, so 150
            // becomes 2 and 59 becomes 0.
            String orderDelaySeconds = FormatUtils.int2string(group.getOrderDelaySeconds() / 60);
            shopGroupView.setShops(group.getShops());
            shopGroupView.setNo(group.getNo());
            shopGroupView.setName(group.getName());
            shopGroupView.setOrderDelaySeconds(orderDelaySeconds);
            shopGroupView.setColor(group.getColor());
        }

        return shopGroupView;
    }
}
