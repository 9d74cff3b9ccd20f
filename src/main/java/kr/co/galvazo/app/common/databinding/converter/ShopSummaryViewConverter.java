/*
 * Converts a ShopSummaryDto into a ShopSummaryView, copying identifiers, names and coordinates,
 * formatting both phone numbers and building a short address. A deposit view made by
 * DepositViewConverter with the same actor type is nested inside it. A null shop or actor type
 * gives null.
 */
package kr.co.galvazo.app.common.databinding.converter;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.PhoneUtils;
import kr.co.galvazo.app.common.databinding.view.DepositView;
import kr.co.galvazo.app.common.databinding.view.ShopSummaryView;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;

public class ShopSummaryViewConverter {
    public static ShopSummaryView getShopSummaryView(ShopSummaryDto shop, DomainType.ActorType actorType) {
        ShopSummaryView view = null;

        if (shop != null && actorType != null) {
            view = new ShopSummaryView();
            view.setNo(shop.getNo());
            view.setId(shop.getId());
            view.setName(shop.getName());

            String telNo       = PhoneUtils.number2phone(shop.getTelNo());
            String cellNo      = PhoneUtils.number2phone(shop.getCellNo());
            // The order converter's short address uses three parts, but this one comes from
            // getNewShortAddress, which takes all five, including street and building.
            CharSequence address = CodeUtils.getNewShortAddress(shop.getAddress(), shop.getAddressBunji(), shop.getAddressDetail(), shop.getAddressStreet(), shop.getAddressBuilding());
            view.setBossName(shop.getBossName());
            view.setBusinessName(shop.getBusinessName());
            view.setTelNo(telNo);
            view.setCellNo(cellNo);
            view.setAddress(address);
            view.setLng(shop.getLng());
            view.setLat(shop.getLat());
            // 예치금
            DepositView depositView = DepositViewConverter.getDepositView(shop.getDeposit(), actorType);
            view.setDepositView(depositView);
        }

        return view;
    }
}
