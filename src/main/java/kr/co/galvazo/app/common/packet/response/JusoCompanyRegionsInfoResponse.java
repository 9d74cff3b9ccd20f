/*
 * Response packet tagged with the JUSO_COMPANY_REGIONS_INFO_RESPONSE service code, carrying a
 * result code, a result message and a body whose only field is a list of company region DTOs; the
 * constructor passes all three straight to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.JusoCompanyRegionDto;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "JUSO_COMPANY_REGIONS_INFO_RESPONSE")
public class JusoCompanyRegionsInfoResponse extends Packet<JusoCompanyRegionsInfoResponse.Data> implements Serializable {

	public JusoCompanyRegionsInfoResponse(String resultCode, String resultMessage, Data body) {
		super(resultCode, resultMessage, body);
	}

	@ToString
	@Getter
	@Setter
	@EqualsAndHashCode
	public static class Data implements Serializable {
		/**
		 * Data has no constructor, so this list stays null until the Lombok setter assigns it.
		 */
		private List<JusoCompanyRegionDto> regions;
	}
}
