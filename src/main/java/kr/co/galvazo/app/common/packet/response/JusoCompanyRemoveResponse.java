/*
 * Response packet for the JUSO_COMPANY_REMOVE_RESPONSE service code whose body is a single company
 * DTO, passed with the result code and message unchanged to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.JusoCompanyDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "JUSO_COMPANY_REMOVE_RESPONSE")
public class JusoCompanyRemoveResponse extends Packet<JusoCompanyDto> implements Serializable {

	public JusoCompanyRemoveResponse(String resultCode, String resultMessage, JusoCompanyDto body) {
		super(resultCode, resultMessage, body);
	}
}
