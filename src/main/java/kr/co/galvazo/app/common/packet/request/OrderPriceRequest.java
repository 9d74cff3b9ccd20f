/*
 * A request packet tagged ORDER_PRICE_REQUEST that carries a token and a form of order details
 * such as shop, pickup time, amount, delivery coordinates, distance, bundle flag and manual fee.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "ORDER_PRICE_REQUEST")
public class OrderPriceRequest extends Packet<OrderPriceRequest.Form> implements Serializable {

    public OrderPriceRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private String partnerCode;
        private String saleNo;
        private int shopNo;
        private Date pickupRequestDt;
        /**
         * Lombok gives each of these three doubles its own getter and setter.
         */
        private double amount, deliveryLng, deliveryLat;
        private int distance;
        private boolean bundleYn;
        private double manualFee;
    }

}
