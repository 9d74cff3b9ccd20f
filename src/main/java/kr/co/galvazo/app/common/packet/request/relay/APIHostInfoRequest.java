/*
 * Builds a Packet request whose payload is a form holding an imsi value. The PacketInfo annotation
 * tags it with a service code, and the constructor passes the token and form up to Packet.
 */
package kr.co.galvazo.app.common.packet.request.relay;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

// API 연동관리 요청 API
@PacketInfo(serviceCode = "API_HOST_INFO_REQUEST")
public class APIHostInfoRequest extends Packet<APIHostInfoRequest.Form> implements Serializable {

	public APIHostInfoRequest(String token, Form data) {
		super(token, data);

	}

	/**
	 * Lombok generates the getter, setter, equals, hashCode and toString for imsi.
	 */
	@Data
	public static class Form implements Serializable {

		private String imsi;

	}
}
