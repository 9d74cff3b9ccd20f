/*
 * Carries an order detail as the body of an ORDER_EDIT_CALLBACK packet, together with a result
 * code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 오더 등록/계산/수정 콜백
 *
 */
@PacketInfo(serviceCode = "ORDER_EDIT_CALLBACK")
public class OrderEditCallback extends Packet<OrderDetailDto> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param body
	 */
	public OrderEditCallback(final String resultCode, final String resultMessage, final OrderDetailDto body) {
		// The order detail reaches Packet unchanged, with no null check here.
		super(resultCode, resultMessage, body);
	}
}
