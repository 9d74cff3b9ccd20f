/*
 * Reports a DEPOSIT_OUT_CALLBACK packet whose Data body describes one deposit payout: which
 * company, staff member and shop, the price as a double, whether it succeeded and a result code.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 예치금 중개비 지급 콜백
 *
 */
@PacketInfo(serviceCode = "DEPOSIT_OUT_CALLBACK")
public class DepositOutCallback extends Packet<DepositOutCallback.Data> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param body
	 */
	public DepositOutCallback(final String resultCode, final String resultMessage, final Data body) {
		super(resultCode, resultMessage, body);
	}

	@lombok.Data
	public static class Data implements Serializable {
		private int companyNo;
		private int staffNo;
		private int shopNo;
		private double price;
		private boolean successYn;
		/**
		 * Held apart from the packet-level result code given to the constructor; the two fields
		 * are set independently.
		 */
		private String resultCode;
	}
}
