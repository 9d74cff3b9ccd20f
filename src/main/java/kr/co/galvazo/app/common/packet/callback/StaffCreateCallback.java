/*
 * Callback packet for staff creation, tagged STAFF_CREATE_CALLBACK, that carries a StaffSummaryDto
 * payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 직원 생성 콜백
 *
 */
@PacketInfo(serviceCode = "STAFF_CREATE_CALLBACK")
public class StaffCreateCallback extends Packet<StaffSummaryDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public StaffCreateCallback(final String resultCode, final String resultMessage, final StaffSummaryDto data) {
		super(resultCode, resultMessage, data);
	}
}
