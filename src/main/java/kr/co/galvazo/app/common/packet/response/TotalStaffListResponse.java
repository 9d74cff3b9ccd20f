/*
 * Response packet carrying a list of TotalStaffDto entries wrapped in Data.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.TotalStaffDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "TOTAL_STAFF_LIST_RESPONSE")
public class TotalStaffListResponse extends Packet<TotalStaffListResponse.Data> implements Serializable {

    public TotalStaffListResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Lombok generates accessors, equals, hashCode, toString and a no-argument constructor,
     * leaving list null until it is set.
     */
    @lombok.Data
    public static class Data {
        private List<TotalStaffDto> list;
    }

}
