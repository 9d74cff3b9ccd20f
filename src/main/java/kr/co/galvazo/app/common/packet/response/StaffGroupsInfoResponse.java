/*
 * Response packet tagged STAFF_GROUPS_INFO_RESPONSE whose data is a Lombok bean holding a
 * StaffGroupDto list. It has the same shape as the edit response's data but is a separate type.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_GROUPS_INFO_RESPONSE")
public class StaffGroupsInfoResponse extends Packet<StaffGroupsInfoResponse.Data> implements Serializable {
    public StaffGroupsInfoResponse(String statusCode, String statusMessage, Data data) {
        super(statusCode, statusMessage, data);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Null until setGroups assigns it, since nothing else sets it.
         */
        private List<StaffGroupDto> groups;
    }
}
