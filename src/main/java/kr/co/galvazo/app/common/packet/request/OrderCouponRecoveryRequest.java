/*
 * Defines a request packet whose form extends the shared order parameters with two recovery flags.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.OrderFormParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "ORDER_COUPON_RECOVERY_REQUEST")
public class OrderCouponRecoveryRequest extends Packet<OrderCouponRecoveryRequest.Form> implements Serializable {

    public OrderCouponRecoveryRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    static public class Form extends OrderFormParams implements Serializable {
       /**
        * A boxed Boolean lets either flag be left null, which is distinct from false, unlike the
        * primitive boolean couponYn in the change form.
        */
       private Boolean couponRecovery; //쿠폰양도(회수)
       private Boolean manualRecovery; //바우처복원
    }
}
