/*
 * Response packet tagged STAFF_GROUP_REMOVE_RESPONSE whose data is a single StaffGroupDto. The
 * status code, message and DTO pass unchanged to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_GROUP_REMOVE_RESPONSE")
public class StaffGroupRemoveResponse extends Packet<StaffGroupDto> implements Serializable {
    public StaffGroupRemoveResponse(String statusCode, String statusMessage, StaffGroupDto data) {
        super(statusCode, statusMessage, data);
    }
}
