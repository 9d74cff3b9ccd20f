/*
 * Server options lookup response packet, marked with SERVER_OPTIONS_INFO_RESPONSE; its body is an
 * array of Data entries, each pairing a ServerOptionCode with a boolean flag.
 * ServerOptionsEditResponse.Data subclasses this Data, so changing these fields also changes the
 * edit response entries.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 서버 옵션 설정 조회 응답 DTO
 * 
 */

@PacketInfo(serviceCode = "SERVER_OPTIONS_INFO_RESPONSE") // 서비스 아이디 설정하기
public class ServerOptionsInfoResponse extends Packet<ServerOptionsInfoResponse.Data[]> implements Serializable {

	public ServerOptionsInfoResponse(String resultCode, String resultMessage, Data[] body) {
		super(resultCode, resultMessage, body);
	}

	@Getter
	@ToString
	@EqualsAndHashCode
	public static class Data implements Serializable {
		/**
		 * Null until setCode is called.
		 */
		private DomainType.ServerOptionCode code;
		/**
		 * False when never set.
		 */
		private boolean optionYn;

		public void setCode(DomainType.ServerOptionCode code) {
			this.code = code;
		}

		public void setOptionYn(boolean optionYn) {
			this.optionYn = optionYn;
		}

	}

}
