/*
 * Callback packet for a staff location change, tagged STAFF_LOCATION_CHANGE_CALLBACK, that carries
 * a StaffSummaryDto payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 직원 위치 변경 콜백
 *
 */
@PacketInfo(serviceCode = "STAFF_LOCATION_CHANGE_CALLBACK")
public class StaffLocationChangeCallback extends Packet<StaffSummaryDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own,
	 * reusing the staff summary type as the payload.
	 */
	public StaffLocationChangeCallback(
		final String resultCode, final String resultMessage, final StaffSummaryDto data) {
		super(resultCode, resultMessage, data);
	}
}
