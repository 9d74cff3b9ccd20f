/*
 * Request packet for one staff member's details, sent with a token and a Form whose only field is
 * that member's number.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_INFO_REQUEST")
public class StaffInfoRequest extends Packet<StaffInfoRequest.Form> implements Serializable {

	public StaffInfoRequest(String token, Form param) {
		super(token, param);
	}

	@Data
	public static class Form implements Serializable {
		/**
		 * If never set, this int stays 0, never null.
		 */
		private int no;	
	}
}
