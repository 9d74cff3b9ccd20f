/*
 * Requests removal of a staff application identified by a single long number. The token and Form
 * go to Packet, and the annotation supplies the service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_APPLY_REMOVE_REQUEST")
public class StaffApplyRemoveRequest extends Packet<StaffApplyRemoveRequest.Form> implements Serializable {
	public StaffApplyRemoveRequest(String token, Form data) {
		super(token, data);
	}
	
	@Data
	public static class Form implements Serializable {
		private long no;

		public long getNo() {
			return no;
		}
	}
}
