/*
 * Payment search request that uses PaymentSearchParams directly as its payload, with no nested
 * form, and passes the token and params unchanged to Packet under its own service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.PaymentSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PAYMENT_SEARCH_REQUEST")
public class PaymentSearchRequest extends Packet<PaymentSearchParams> implements Serializable {

    public PaymentSearchRequest(String token, PaymentSearchParams form) {
        super(token, form);
    }
}
