/*
 * Request packet that reports a staff member's position, sent with a token, with a Form holding
 * the number, two coordinate pairs and the logYn flag.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_LOCATION_CHANGE_REQUEST")
public class StaffLocationChangeRequest extends Packet<StaffLocationChangeRequest.Form> implements Serializable {

	public StaffLocationChangeRequest(String token, Form param) {
		super(token, param);
	}

	@Data
	public static class Form implements Serializable {
		private int no;
		/**
		 * All four coordinates are primitive doubles, so any left unset is sent as 0.0, never
		 * null.
		 */
		private double lng;
		private double lat;
		private double x;
		private double y;

		private boolean logYn;
	}
}
