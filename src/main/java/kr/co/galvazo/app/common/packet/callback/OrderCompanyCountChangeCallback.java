/*
 * Sends ORDER_COMPANY_COUNT_CHANGE_CALLBACK packets whose Data body holds unassigned and assigned
 * order counts.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 회사별 미배정, 배정 오더 카운트 콜백
 *
 */
@PacketInfo(serviceCode = "ORDER_COMPANY_COUNT_CHANGE_CALLBACK")
public class OrderCompanyCountChangeCallback extends Packet<OrderCompanyCountChangeCallback.Data> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param body
	 */
	public OrderCompanyCountChangeCallback(final String resultCode, final String resultMessage, final Data body) {
		// Forwards the arguments unchanged to Packet.
		super(resultCode, resultMessage, body);
	}

	@lombok.Data
	public static class Data implements Serializable {
		/**
		 * Boxed Long, so a count can be null when unset, which is distinct from a zero count;
		 * assignCount below follows the same rule.
		 */
		private Long unassignCount;
		private Long assignCount;
	}
}
