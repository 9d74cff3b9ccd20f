/*
 * Response packet for removing a staff partner setting, whose body is one StaffPartnerSettingDto;
 * the constructor passes the result code, message and body to Packet unchanged.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffPartnerSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_PARTNER_SETTING_REMOVE_RESPONSE")
public class StaffPartnerSettingRemoveResponse extends Packet<StaffPartnerSettingDto> implements Serializable {

    public StaffPartnerSettingRemoveResponse(String resultCode, String resultMessage, StaffPartnerSettingDto body) {
        super(resultCode, resultMessage, body);
    }

}
