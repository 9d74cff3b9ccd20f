/*
 * Wraps an order detail as the body of a packet tagged with the CARD_PAYMENT_CALLBACK service
 * code, alongside a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 오더 카드 결제 콜백
 *
 */
@PacketInfo(serviceCode = "CARD_PAYMENT_CALLBACK")
public class CardPaymentCallback extends Packet<OrderDetailDto> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 */
	public CardPaymentCallback(final String resultCode, final String resultMessage, final OrderDetailDto body) {
		// All three arguments pass unchanged to the Packet constructor, with no checks here.
		super(resultCode, resultMessage, body);
	}
}
