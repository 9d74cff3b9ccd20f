/*
 * Callback packet for an order request, tagged ORDER_REQUEST_CALLBACK, that carries an
 * OrderDetailDto body with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 거래요청 콜백
 * 
 *
 */
@PacketInfo(serviceCode = "ORDER_REQUEST_CALLBACK")
public class OrderRequestCallback extends Packet<OrderDetailDto> implements Serializable {
	/**
	 * Hands all three arguments, including the detail body, straight to the Packet constructor and
	 * adds no checks of its own.
	 */
	public OrderRequestCallback(final String resultCode, final String resultMessage, final OrderDetailDto body) {
		super(resultCode, resultMessage, body);
	}
}
