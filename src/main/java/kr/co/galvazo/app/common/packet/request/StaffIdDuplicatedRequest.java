/*
 * Request packet asking whether a staff id is already in use, tagged with its service code,
 * carrying a token and a Form with a number and the id.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_ID_DUPLICATED_REQUEST")
public class StaffIdDuplicatedRequest extends Packet<StaffIdDuplicatedRequest.Form> implements Serializable {

	public StaffIdDuplicatedRequest(String token, Form param) {
		super(token, param);
	}

	@Data
	public static class Form implements Serializable {
		/**
		 * This is a primitive int, so a number that is never set is sent as 0.
		 */
		private int no;
		private String id;
	}

}
