/*
 * Carries an order detail as the body of an ORDER_COUPON_RECOVERY_CALLBACK packet, sharing its
 * body type with the card payment and order edit callbacks; the service code separates them.
 */
package kr.co.galvazo.app.common.packet.callback;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 오더 쿠폰 복구 콜백
 *
 */
@PacketInfo(serviceCode = "ORDER_COUPON_RECOVERY_CALLBACK")
public class OrderCouponRecoveryCallback extends Packet<OrderDetailDto> implements Serializable {
	/**
	 * 생성자
	 * 
	 * @param resultCode
	 * @param resultMessage
	 * @param data
	 */
	public OrderCouponRecoveryCallback(final String resultCode, final String resultMessage, final OrderDetailDto data) {
		// Arguments pass straight to Packet.
		super(resultCode, resultMessage, data);
	}
}
