/*
 * Carries a staff-group edit request: a token plus a Form with the group key, company, display
 * settings and member staff numbers, tagged STAFF_GROUP_EDIT_REQUEST for the Packet superclass.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 상담원그룹 정보 수정 요청
 *
 */
@PacketInfo (serviceCode = "STAFF_GROUP_EDIT_REQUEST")
public class StaffGroupEditRequest extends Packet<StaffGroupEditRequest.Form> implements Serializable {

	// Hands token and form straight to Packet; the Form is built through its Lombok-generated
	// no-argument constructor and setters.
	public StaffGroupEditRequest( String token, StaffGroupEditRequest.Form form ) {
        super( token, form );
    }
    
	
	
	/**
	 * 상담원그룹 정보수정 폼
	 *
	 */
    @Data
    public static class Form implements Serializable {
        
        /** 회사번호 */
    	private int companyNo;
    	
        /** 그룹키 */
    	private long no;
    	
        /** 그룹이름 */
    	private String name;
    	
        /** 사(전화) 노출지연시간(초) */
    	private int exposeDelaySeconds;
    	
        /** 그룹칼라 */
    	private String color;
    	
        /** 상담원번호 목록 */
    	private Set<Integer> staffNos;
    	
    	
    }
}
