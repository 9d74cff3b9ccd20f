/*
 * Builds a ShopSettingView that holds only the staff memo from a ShopSettingDto; it returns null
 * when the setting or the actor type is null and otherwise ignores the actor type.
 */
package kr.co.galvazo.app.common.databinding.converter;

import kr.co.galvazo.app.common.databinding.view.ShopSettingView;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.ShopSettingDto;

public class ShopSettingViewConverter {

    public static ShopSettingView getShopSettingViewConverter(ShopSettingDto shopSetting, DomainType.ActorType actorType) {
        ShopSettingView view = null;

        if (shopSetting != null && actorType != null) {
            view = new ShopSettingView();
            view.setStaffMemo(shopSetting.getStaffMemo());
        }

        return view;
    }

}
