/*
 * Carries a bulk save of a company's staff groups: a Form with the company number and an ordered
 * list of GroupForm entries. Each entry holds one group's key, name, delay seconds and color. The
 * whole Form goes with a token to Packet under STAFF_GROUPS_EDIT_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 상담원그룹 정보 목록 저장(추가,수정,삭제) 요청
 *
 */
@PacketInfo (serviceCode = "STAFF_GROUPS_EDIT_REQUEST")
public class StaffGroupsEditRequest extends Packet<StaffGroupsEditRequest.Form> implements Serializable {

	// Forwards token and form to Packet; groups is a List, not a Set, so repeated group keys pass
	// through this class untouched.
	public StaffGroupsEditRequest( String token, StaffGroupsEditRequest.Form form ) {
        super( token, form );
    }
    
	
	
	/**
	 * 상담원그룹 정보 목록 저장(추가,수정,삭제) 폼
	 *
	 */
    @Data
    public static class Form implements Serializable {
        
        /** 회사번호 */
    	private int companyNo;
    	
        /** 그룹폼 목록 */
    	private List<GroupForm> groups;
    	
    	
        /**
    	 * 
    	 * 그룹폼
    	 *
    	 */
        @Data
        public static class GroupForm implements Serializable {
            
            /** 그룹키 */
        	private long no;
        	
            /** 그룹이름 */
        	private String name;
        	
            /** 사(전화) 노출지연시간(초) */
        	private int exposeDelaySeconds;
        	
            /** 그룹칼라 */
        	private String color;
        	
    	}
    }
}
