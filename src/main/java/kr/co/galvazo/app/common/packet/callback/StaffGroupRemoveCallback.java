/*
 * Callback packet for a staff group removal, tagged STAFF_GROUP_REMOVE_CALLBACK, that carries a
 * StaffGroupDto payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 직원 그룹 삭제 콜백
 *
 */
@PacketInfo(serviceCode = "STAFF_GROUP_REMOVE_CALLBACK")
public class StaffGroupRemoveCallback extends Packet<StaffGroupDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public StaffGroupRemoveCallback(
		final String resultCode, final String resultMessage, final StaffGroupDto data) {
		super(resultCode, resultMessage, data);
	}
}
