/*
 * Token-carrying request for the partner settings of one staff member. The Form holds only
 * staffNo, which is 0 when never set, and unlike the edit and remove forms it carries no partner
 * code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_PARTNER_SETTINGS_INFO_REQUEST")
public class StaffPartnerSettingsInfoRequest extends Packet<StaffPartnerSettingsInfoRequest.Form> implements Serializable {

    public StaffPartnerSettingsInfoRequest(String token, Form param) {
        super(token, param);
    }

    @Data
    public static class Form implements Serializable {
        private int staffNo;
    }
}
