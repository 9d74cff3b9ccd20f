/*
 * Token-carrying request that edits one partner setting of a staff member. The setting is
 * identified by staff number and partner code, and the Form carries a fee unit and a fee amount.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_PARTNER_SETTING_EDIT_REQUEST")
public class StaffPartnerSettingEditRequest extends Packet<StaffPartnerSettingEditRequest.Form> implements Serializable {

    public StaffPartnerSettingEditRequest(String token, Form param) {
        super(token, param);
    }

    @Data
    public static class Form implements Serializable {
        private int staffNo;
        private String partnerCode;
        /**
         * The unit is a DomainType.FeeUnit value and the fee a boxed Double, so both can be null
         * when unset, unlike the int staffNo, which defaults to 0.
         */
        private DomainType.FeeUnit orderDeliverCompanyFeeUnit;
        private Double orderDeliverCompanyFee;
    }
}
