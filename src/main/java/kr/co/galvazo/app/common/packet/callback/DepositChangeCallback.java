/*
 * Sends a DEPOSIT_CHANGE_CALLBACK packet whose Data body wraps a list of deposit records, so
 * several deposit entries travel in one callback.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 예치금 적용 콜백
 *
 */
@PacketInfo(serviceCode = "DEPOSIT_CHANGE_CALLBACK")
public class DepositChangeCallback extends Packet<DepositChangeCallback.Data> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param body
	 */
	public DepositChangeCallback(final String resultCode, final String resultMessage, final Data body) {
		super(resultCode, resultMessage, body);
	}

	@lombok.Data
	public static class Data implements Serializable {
		/**
		 * Stays null until a setter assigns it; nothing here creates an empty list.
		 */
		private List<DepositDto> deposits;
	}
}
