/*
 * Result-only response for coupon recovery: the body type is Void and the constructor always
 * passes null, so only the result code and message carry information.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_COUPON_RECOVERY_RESPONSE")
public class OrderCouponRecoveryResponse extends Packet<Void> implements Serializable {

    public OrderCouponRecoveryResponse(String resultCode, String resultMessage) {
        super(resultCode, resultMessage, null);
    }

}
