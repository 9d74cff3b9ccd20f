/*
 * Request packet sending a yes-or-no decision on cancelling the payment named by pgCode and
 * payCode, under the PAYMENT_CANCEL_CONFIRM_REQUEST service code with a token.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "PAYMENT_CANCEL_CONFIRM_REQUEST")
public class PaymentCancelConfirmRequest extends Packet<PaymentCancelConfirmRequest.Form> implements Serializable {

    public PaymentCancelConfirmRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private DomainType.PgCode pgCode;
        private String payCode;
        /**
         * As a primitive boolean, confirmYn reads false when never set.
         */
        private boolean confirmYn;
    }
}
