/*
 * Wraps an order change record as the body of an ORDER_CHANGE_CALLBACK packet with a result code
 * and message; its body type differs from the order detail used by the edit callback.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderChangeDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 오더 계산 콜백
 *
 */
@PacketInfo(serviceCode = "ORDER_CHANGE_CALLBACK")
public class OrderChangeCallback extends Packet<OrderChangeDto> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param body
	 */
	public OrderChangeCallback(final String resultCode, final String resultMessage, final OrderChangeDto body) {
		super(resultCode, resultMessage, body);
	}
}
