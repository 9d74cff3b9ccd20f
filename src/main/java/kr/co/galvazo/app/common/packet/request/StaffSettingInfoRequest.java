/*
 * Requests one staff member's settings under STAFF_SETTING_INFO_REQUEST; the constructor passes
 * the token and a Form holding only the staff number to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_SETTING_INFO_REQUEST")
public class StaffSettingInfoRequest extends Packet<StaffSettingInfoRequest.Form> implements Serializable {
    public StaffSettingInfoRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int staffNo;
    }
}
