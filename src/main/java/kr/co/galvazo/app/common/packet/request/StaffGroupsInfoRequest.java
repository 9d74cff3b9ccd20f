/*
 * Carries a request for a company's staff-group list, with the company number as the only Form
 * field, sent with a token under STAFF_GROUPS_INFO_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 상담원그룹 목록 요청
 *
 */
@PacketInfo (serviceCode = "STAFF_GROUPS_INFO_REQUEST")
public class StaffGroupsInfoRequest extends Packet<StaffGroupsInfoRequest.Form> implements Serializable {

	// Passes token and form to Packet; companyNo is a primitive int and defaults to 0 if never
	// set.
	public StaffGroupsInfoRequest( String token, StaffGroupsInfoRequest.Form form ) {
        super( token, form );
    }
    
	
	/**
	 * 상담원그룹 목록 폼
	 *
	 */
    @Data
    public static class Form implements Serializable {
        
        /**	회사번호 */
    	private int companyNo;
    	
    }
}
