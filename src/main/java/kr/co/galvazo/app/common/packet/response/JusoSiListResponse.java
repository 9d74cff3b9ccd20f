/*
 * Response packet under JUSO_SI_LIST_RESPONSE whose body holds only a list of strings; Data has no
 * constructor, so the list starts null until it is set through the Lombok setter.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "JUSO_SI_LIST_RESPONSE")
public class JusoSiListResponse extends Packet<JusoSiListResponse.Data> implements Serializable {

	public JusoSiListResponse(String resultCode, String resultMessage, Data body) {
		super(resultCode, resultMessage, body);
	}

	@ToString
	@Getter
	@Setter
	@EqualsAndHashCode
	public static class Data implements Serializable {
		private List<String> list;
	}
}
