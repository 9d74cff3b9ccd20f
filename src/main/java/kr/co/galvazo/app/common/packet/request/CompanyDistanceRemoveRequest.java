/*
 * Builds a packet that sends a session token and a form holding only a long number. The packet is
 * tagged with the distance-remove service code, and Lombok generates the form's accessors,
 * equality and toString.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_DISTANCE_REMOVE_REQUEST")
public class CompanyDistanceRemoveRequest extends Packet<CompanyDistanceRemoveRequest.Form> implements Serializable {

	public CompanyDistanceRemoveRequest(String token, Form baseForm) {
		super(token, baseForm);
	}

	@ToString
	@EqualsAndHashCode
	@Getter @Setter
	public static class Form implements Serializable {
		private long no;
	}
}
