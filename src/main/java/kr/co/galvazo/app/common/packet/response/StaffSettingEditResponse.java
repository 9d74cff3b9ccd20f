/*
 * Response packet for editing staff settings, whose body is the StaffSettingDto passed in,
 * forwarded with the result code and message to Packet without change.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_SETTING_EDIT_RESPONSE")
public class StaffSettingEditResponse extends Packet<StaffSettingDto> implements Serializable {

    public StaffSettingEditResponse(String resultCode, String resultMessage, StaffSettingDto setting) {
        super(resultCode, resultMessage, setting);
    }

}
