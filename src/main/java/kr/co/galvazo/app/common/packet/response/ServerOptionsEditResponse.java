/*
 * Server options edit response packet, marked with SERVER_OPTIONS_EDIT_RESPONSE; its body is an
 * array of Data entries, each holding an option code and flag inherited from
 * ServerOptionsInfoResponse.Data.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 서버 옵션 편집 응답 DTO
 * 
 */

@PacketInfo(serviceCode = "SERVER_OPTIONS_EDIT_RESPONSE") // 서비스 아이디 설정하기
public class ServerOptionsEditResponse extends Packet<ServerOptionsEditResponse.Data[]> implements Serializable {

	public ServerOptionsEditResponse(String resultCode, String resultMessage, Data[] body) {
		super(resultCode, resultMessage, body);
	}

	/**
	 * Adds no fields; it reuses the code and optionYn fields, getters and setters of
	 * ServerOptionsInfoResponse.Data, so edit and info responses share one entry shape.
	 */
	@ToString
	@EqualsAndHashCode
	public static class Data extends ServerOptionsInfoResponse.Data {

	}

}
