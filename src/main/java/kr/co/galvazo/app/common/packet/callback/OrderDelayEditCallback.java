/*
 * Sends an ORDER_DELAY_EDIT_CALLBACK packet whose Data body wraps a list of order delay records,
 * letting one callback report delays for several orders.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 오더 지연 변경 콜백
 *
 */
@PacketInfo(serviceCode = "ORDER_DELAY_EDIT_CALLBACK")
public class OrderDelayEditCallback extends Packet<OrderDelayEditCallback.Data> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param data
	 */
	public OrderDelayEditCallback(final String resultCode, final String resultMessage, final Data data) {
		super(resultCode, resultMessage, data);
	}

	@lombok.Data
	public static class Data implements Serializable {
		/**
		 * Null until set, since the field has no initializer and the Lombok setter stores whatever
		 * list reference is given.
		 */
		private List<OrderDelayDto> orders;
	}
}
