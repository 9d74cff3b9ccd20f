/*
 * Response packet for editing a staff partner setting; the body is a single
 * StaffPartnerSettingDto, and the constructor forwards code, message and setting to Packet without
 * change.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffPartnerSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_PARTNER_SETTING_EDIT_RESPONSE")
public class StaffPartnerSettingEditResponse extends Packet<StaffPartnerSettingDto> implements Serializable {

    public StaffPartnerSettingEditResponse(String resultCode, String resultMessage, StaffPartnerSettingDto setting) {
        super(resultCode, resultMessage, setting);
    }

}
