/*
 * Carries a request that deletes one holiday for one staff member, using the same staffNo and
 * holiday pair as the add request, sent with a token under STAFF_HOLIDAY_REMOVE_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.sql.Date;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 
 * 상담원의 휴일 삭제 요청
 *
 */
@PacketInfo (serviceCode = "STAFF_HOLIDAY_REMOVE_REQUEST")
public class StaffHolidayRemoveRequest extends Packet<StaffHolidayRemoveRequest.Form> implements Serializable {

	// Forwards token and form to Packet unchanged; staffNo is a primitive int, so an unset form
	// carries 0.
	public StaffHolidayRemoveRequest( String token, StaffHolidayRemoveRequest.Form form ) {
        super( token, form );
    }
    
	
	/**
	 * 상담원의 휴일 삭제 폼
	 *
	 */
    @Data
    public static class Form implements Serializable {
        
        /** 상담원 번호 */
    	private int staffNo;
    	
        /** 상담원 휴일 */
    	private Date holiday;
    	
    }
}
