/*
 * Carries a company setting detail as the packet body under the COMPANY_SETTING_EDIT_CALLBACK
 * service code, together with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 회사 설정 변경 콜백
 *
 */
@PacketInfo(serviceCode = "COMPANY_SETTING_EDIT_CALLBACK")
public class CompanySettingEditCallback extends Packet<CompanySettingDetailDto> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 */
	public CompanySettingEditCallback(final String resultCode, final String resultMessage, final CompanySettingDetailDto data) {
		// Passes the result code, message and setting detail straight to Packet, unvalidated.
		super(resultCode, resultMessage, data);
	}
}
