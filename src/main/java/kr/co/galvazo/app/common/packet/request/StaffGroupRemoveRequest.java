/*
 * Carries a staff-group removal request whose Form holds only the group key, wrapped with a token
 * in Packet and tagged STAFF_GROUP_REMOVE_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 상담원그룹 삭제 요청
 *
 */
@PacketInfo (serviceCode = "STAFF_GROUP_REMOVE_REQUEST")
public class StaffGroupRemoveRequest extends Packet<StaffGroupRemoveRequest.Form> implements Serializable {

	// Forwards token and form to Packet unchanged; the key is a primitive long, so an unset Form
	// carries 0 rather than null.
	public StaffGroupRemoveRequest( String token, StaffGroupRemoveRequest.Form form ) {
        super( token, form );
    }
    
	
	/**
	 * 상담원그룹 삭제폼
	 *
	 */
    @Data
    public static class Form implements Serializable {
        
        /** 그룹키 */
    	private long no;
    	
    }
}
