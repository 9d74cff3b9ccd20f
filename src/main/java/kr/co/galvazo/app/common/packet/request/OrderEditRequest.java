/*
 * Order-edit packet built from a login token and a Form and tagged with the service code
 * ORDER_EDIT_REQUEST. Form extends OrderFormParams and adds pickup and delivery contacts,
 * addresses, coordinates, amounts, a shop memo and a device id. Every field has a wrapper type, so
 * it can stay null. Form declares its own setters for the two phone numbers and the memo, so
 * Lombok does not generate those three. Values are therefore cleaned when they are set rather than
 * when the packet is built.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.utils.ValueUtils;
import kr.co.galvazo.app.common.model.params.OrderFormParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <pre>
 * kr.co.galvazo.app.common.packet.request.OrderEditRequest.java
 *
 * 설명:
 *   - 주문 수정 요청 전문
 *   - 값이 null 인 항목은 변경하지 않음(화면별로 수정하는 항목만 채워서 보냄)
 * </pre>
 */
@PacketInfo(serviceCode = "ORDER_EDIT_REQUEST")
public class OrderEditRequest extends Packet<OrderEditRequest.Form> implements Serializable {

    public OrderEditRequest(String token, Form form) {
        super(token, form);
    }

    /**
     * callSuper = true brings the OrderFormParams fields into equals and hashCode, so two forms
     * that differ only in inherited fields are not equal.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Form extends OrderFormParams implements Serializable {

        /** 출발 정보 */
        private String pickupName;
        private String pickupTelNo;
        private String pickupAddress;
        private String pickupAddressBunji;
        private String pickupAddressDetail;
        private String pickupAddressStreet;
        private String pickupAddressBuilding;
        private Double pickupLng;
        private Double pickupLat;
        private Double pickupX;
        private Double pickupY;

        /** 도착 정보 */
        private String deliveryName;
        private String deliveryTelNo;
        private String deliveryAddress;
        private String deliveryAddressBunji;
        private String deliveryAddressDetail;
        private String deliveryAddressStreet;
        private String deliveryAddressBuilding;
        private Double deliveryLng;
        private Double deliveryLat;
        private Double deliveryX;
        private Double deliveryY;
        private Date deliveryRequestDt;

        /** 금액 정보 */
        private Integer distance;
        private Double amount;
        private Double manualFee;
        private Double partnerDeliveryFee;

        /** 메모 */
        private String shopMemo;

        private String deviceId;

        // 전화번호는 숫자만 전송
        public void setPickupTelNo(String pickupTelNo) {
            // A null number is stored as null and never reaches onlyNumber, so an unset field
            // stays unset.
            this.pickupTelNo = pickupTelNo == null ? null : ValueUtils.onlyNumber(pickupTelNo);
        }

        public void setDeliveryTelNo(String deliveryTelNo) {
            this.deliveryTelNo = deliveryTelNo == null ? null : ValueUtils.onlyNumber(deliveryTelNo);
        }

        // 메모는 300자까지
        public void setShopMemo(String shopMemo) {
            // Length is counted in Java chars. A 350-char memo keeps its first 300 chars, a memo
            // of exactly 300 is kept whole, and null passes through.
            this.shopMemo = shopMemo != null && shopMemo.length() > 300 ? shopMemo.substring(0, 300) : shopMemo;
        }
    }
}
