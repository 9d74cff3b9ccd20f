/*
 * Request packet describing a payment by pgCode, shopNo, payName, price and smsNo, sent under the
 * PAYMENT_REQUEST_REQUEST service code together with a token.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "PAYMENT_REQUEST_REQUEST")
public class PaymentRequestRequest extends Packet<PaymentRequestRequest.Form> implements Serializable {

    public PaymentRequestRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private DomainType.PgCode pgCode;
        /**
         * shopNo and price are primitives, so they read 0 and 0.0 when unset rather than null.
         */
        private int shopNo;
        private String payName;
        private double price;
        private String smsNo;
    }
}
