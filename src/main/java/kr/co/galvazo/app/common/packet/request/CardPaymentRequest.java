/*
 * Defines the card-payment request packet: a token plus a Form that adds card approval and
 * cancellation fields to the order form parameters, sent under its own service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.OrderFormParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "CARD_PAYMENT_REQUEST")
public class CardPaymentRequest extends Packet<CardPaymentRequest.Form> implements Serializable {

    /**
     * Lombok generates accessors, equals, hashCode and toString; with callSuper = false, equality
     * ignores the fields inherited from OrderFormParams.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class Form extends OrderFormParams implements Serializable {
        private String tranNo;
        private String provalNo;
        private String provalDt;
        private String provalCompany;
        private double provalPrice;
        private String cancelDt;
        /**
         * Because this is a primitive boolean, Lombok names its getter isManualYn.
         */
        private boolean manualYn;
    }

    public CardPaymentRequest(String token, Form form) {
        super(token, form);
    }
}
