/*
 * Builds a DepositView from a DepositDto by copying the company, staff and shop numbers and
 * formatting the total price; the shop and staff summary converters use it for their nested
 * deposit.
 */
package kr.co.galvazo.app.common.databinding.converter;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.databinding.view.DepositView;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.DepositDto;

public class DepositViewConverter {
    public static DepositView getDepositView(DepositDto deposit, DomainType.ActorType actorType) {
        // Stays null and is returned as null when either argument is null; actorType is only
        // checked for null and does not change the output.
        DepositView view = null;

        if (deposit != null && actorType != null) {
            view = new DepositView();
            view.setCompanyNo(deposit.getCompanyNo());
            view.setStaffNo(deposit.getStaffNo());
            view.setShopNo(deposit.getShopNo());
            view.setTotalPrice(CodeUtils.price(deposit.getTotalPrice()));
        }

        return view;
    }
}
