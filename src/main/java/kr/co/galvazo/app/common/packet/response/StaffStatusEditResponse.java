/*
 * Response packet for a staff status edit; its body reuses StaffSettingDto rather than a
 * status-specific type, and the constructor forwards all three values to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_STATUS_EDIT_RESPONSE")
public class StaffStatusEditResponse extends Packet<StaffSettingDto> implements Serializable {

    public StaffStatusEditResponse(String resultCode, String resultMessage, StaffSettingDto data) {
        super(resultCode, resultMessage, data);
    }

}
