/*
 * Callback packet for a staff settings edit, tagged STAFF_SETTING_EDIT_CALLBACK, that carries a
 * StaffSettingDto payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 직원 설정 편집 콜백
 *
 */
@PacketInfo(serviceCode = "STAFF_SETTING_EDIT_CALLBACK")
public class StaffSettingEditCallback extends Packet<StaffSettingDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public StaffSettingEditCallback(
		final String resultCode, final String resultMessage, final StaffSettingDto data) {
		super(resultCode, resultMessage, data);
	}
}
