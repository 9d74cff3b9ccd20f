/*
 * Carries a staff-holiday list request, sent with a token under STAFF_HOLIDAY_SEARCH_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.StaffHolidaySearchParams;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 
 * 상담원의 휴일 목록 요청
 *
 */
@PacketInfo (serviceCode = "STAFF_HOLIDAY_SEARCH_REQUEST")
public class StaffHolidaySearchRequest extends Packet<StaffHolidaySearchParams> implements Serializable {

    // Unlike the other requests here, the payload is the shared StaffHolidaySearchParams type
    // rather than a nested Form, and it goes to Packet as given.
    public StaffHolidaySearchRequest( String token, StaffHolidaySearchParams form ) {
        super( token, form );
    }
    
}
