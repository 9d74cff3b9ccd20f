/*
 * Wraps one page of StaffApplyDto results in a packet tagged STAFF_APPLY_SEARCH_RESPONSE, built
 * from total, pages and list through PageList. The status code and message pass unchanged to
 * Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffApplyDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@PacketInfo(serviceCode = "STAFF_APPLY_SEARCH_RESPONSE")
public class StaffApplySearchResponse extends Packet<StaffApplySearchResponse.Data> implements Serializable {
    public StaffApplySearchResponse(String statusCode, String statusMessage, Data data) {
        super(statusCode, statusMessage, data);
    }

    /**
     * Data has no fields of its own, so it compares and hashes only through the state it inherits
     * from PageList.
     */
    @EqualsAndHashCode(callSuper = true)
    @ToString
    public static class Data extends PageList<StaffApplyDto> implements Serializable {
        public Data(long total, int pages, List<StaffApplyDto> list) {
            super(total, pages, list);
        }
    }
}
