/*
 * Callback packet for a staff edit, tagged STAFF_EDIT_CALLBACK, that carries a StaffSummaryDto
 * payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 직원 편집 콜백
 *
 */
@PacketInfo(serviceCode = "STAFF_EDIT_CALLBACK")
public class StaffEditCallback extends Packet<StaffSummaryDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public StaffEditCallback(final String resultCode, final String resultMessage, final StaffSummaryDto data) {
		super(resultCode, resultMessage, data);
	}
}
