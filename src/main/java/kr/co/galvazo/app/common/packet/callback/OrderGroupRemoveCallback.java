/*
 * Callback packet for an order group removal, tagged ORDER_GROUP_REMOVE_CALLBACK, that carries an
 * OrderGroupDto payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 거래 그룹 삭제 콜백
 *
 */
@PacketInfo(serviceCode = "ORDER_GROUP_REMOVE_CALLBACK")
public class OrderGroupRemoveCallback extends Packet<OrderGroupDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public OrderGroupRemoveCallback(final String resultCode, final String resultMessage, final OrderGroupDto data) {
		super(resultCode, resultMessage, data);
	}
}
