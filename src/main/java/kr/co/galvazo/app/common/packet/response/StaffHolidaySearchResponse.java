/*
 * Response packet for a staff holiday search, whose body is a paged list of StaffHolidayDto
 * entries; the constructor hands the result code, message and body to Packet unchanged.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffHolidayDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@PacketInfo(serviceCode = "STAFF_HOLIDAY_SEARCH_RESPONSE")
public class StaffHolidaySearchResponse extends Packet<StaffHolidaySearchResponse.Data> implements Serializable {

    public StaffHolidaySearchResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Equality and hash code include the fields inherited from PageList, so two bodies compare
     * equal only when their total, pages and list all match.
     */
    @EqualsAndHashCode(callSuper = true)
    @ToString
    public static class Data extends PageList<StaffHolidayDto> implements Serializable {

        public Data(long total, int pages, List<StaffHolidayDto> holidayList) {
            super(total, pages, holidayList);
        }

    }

}
