/*
 * Response packet for a staff search, whose body is a paged list of StaffSummaryDto entries built
 * by handing the total, page count and list to PageList.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@PacketInfo(serviceCode = "STAFF_SEARCH_RESPONSE")
public class StaffSearchResponse extends Packet<StaffSearchResponse.Data> implements Serializable {

    public StaffSearchResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Equality and hash code take in the PageList fields as well, so two bodies match only when
     * total, pages and the staff list all match.
     */
    @EqualsAndHashCode(callSuper = true)
    @ToString
    public static class Data extends PageList<StaffSummaryDto> implements Serializable {

        public Data(long total, int pages, List<StaffSummaryDto> staffs) {
            super(total, pages, staffs);
        }

    }

}
