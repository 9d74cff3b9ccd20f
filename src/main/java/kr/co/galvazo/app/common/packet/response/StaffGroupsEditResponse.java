/*
 * Response packet tagged STAFF_GROUPS_EDIT_RESPONSE. Its data is a Lombok bean holding a list of
 * StaffGroupDto, created empty and filled through setGroups.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_GROUPS_EDIT_RESPONSE")
public class StaffGroupsEditResponse extends Packet<StaffGroupsEditResponse.Data> implements Serializable {
    public StaffGroupsEditResponse(String statusCode, String statusMessage, Data data) {
        super(statusCode, statusMessage, data);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Stays null unless setGroups is called.
         */
        private List<StaffGroupDto> groups;
    }
}
