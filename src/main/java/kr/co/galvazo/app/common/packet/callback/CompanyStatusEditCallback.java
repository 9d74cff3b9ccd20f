/*
 * Uses the same company setting detail body type as the setting edit callback but is tagged
 * COMPANY_STATUS_EDIT_CALLBACK, so the service code, not the body type, tells the two apart.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 회사 설정 상태 변경 콜백
 *
 */
@PacketInfo(serviceCode = "COMPANY_STATUS_EDIT_CALLBACK")
public class CompanyStatusEditCallback extends Packet<CompanySettingDetailDto> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 */
	public CompanyStatusEditCallback(final String resultCode, final String resultMessage, final CompanySettingDetailDto data) {
		// Forwards all three arguments to Packet without checks.
		super(resultCode, resultMessage, data);
	}
}
