/*
 * Callback packet for an order group edit, tagged ORDER_GROUP_EDIT_CALLBACK, that carries an
 * OrderGroupDto payload with a result code and message.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 거래 그룹 편집 콜백
 *
 */
@PacketInfo(serviceCode = "ORDER_GROUP_EDIT_CALLBACK")
public class OrderGroupEditCallback extends Packet<OrderGroupDto> implements Serializable {
	/**
	 * Hands all three arguments straight to the Packet constructor and adds no checks of its own.
	 */
	public OrderGroupEditCallback(final String resultCode, final String resultMessage, final OrderGroupDto data) {
		super(resultCode, resultMessage, data);
	}
}
