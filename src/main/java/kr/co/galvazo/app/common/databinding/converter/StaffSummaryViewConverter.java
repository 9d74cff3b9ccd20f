/*
 * Converts a StaffSummaryDto into a StaffSummaryView by copying number, name, id and roles and
 * formatting the cell number, then nests the staff's deposit through DepositViewConverter. A null
 * staff or actor type gives null.
 */
package kr.co.galvazo.app.common.databinding.converter;

import kr.co.galvazo.app.common.common.utils.PhoneUtils;
import kr.co.galvazo.app.common.databinding.view.DepositView;
import kr.co.galvazo.app.common.databinding.view.StaffSummaryView;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;

public class StaffSummaryViewConverter {
    public static StaffSummaryView getStaffSummaryView(StaffSummaryDto staff, DomainType.ActorType actorType) {
        StaffSummaryView view = null;

        if (staff != null && actorType != null) {
            view = new StaffSummaryView();
            view.setNo(staff.getNo());
            String cellNo = PhoneUtils.number2phone(staff.getCellNo());
            view.setCellNo(cellNo);
            view.setName(staff.getName());
            view.setId(staff.getId());
            view.setRoles(staff.getRoles());

            // 회원의 예치금 정보
            DepositView staffDepositView = DepositViewConverter.getDepositView(staff.getDeposit(), actorType);
            view.setDepositView(staffDepositView);
        }

        return view;
    }
}
