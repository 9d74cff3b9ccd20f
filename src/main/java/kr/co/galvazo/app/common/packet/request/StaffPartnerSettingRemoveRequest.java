/*
 * Token-carrying request that removes the partner setting keyed by a staff number and a partner
 * code. Its Form carries only that pair, with none of the fee fields the edit request has.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_PARTNER_SETTING_REMOVE_REQUEST")
public class StaffPartnerSettingRemoveRequest extends Packet<StaffPartnerSettingRemoveRequest.Form> implements Serializable {

    public StaffPartnerSettingRemoveRequest(String token, Form param) {
        super(token, param);
    }

    @Data
    public static class Form implements Serializable {
        private int staffNo;
        private String partnerCode;
    }
}
