/*
 * Carries a request that adds one holiday for one staff member, wrapped with a token in Packet
 * under STAFF_HOLIDAY_ADD_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.sql.Date;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 상담원의 휴일 추가 요청
 *
 */
@PacketInfo (serviceCode = "STAFF_HOLIDAY_ADD_REQUEST")
public class StaffHolidayAddRequest extends Packet<StaffHolidayAddRequest.Form> implements Serializable {

	// Forwards token and form to Packet; holiday is a java.sql.Date, the date-only JDBC type,
	// unlike the java.util.Date fields in StaffEditRequest.
	public StaffHolidayAddRequest( String token, StaffHolidayAddRequest.Form form ) {
        super( token, form );
    }
    
	/**
	 * 상담원의 휴일추가 폼셋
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
