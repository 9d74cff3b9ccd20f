/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for an order summary
 * whose field names follow OrderSummaryDto but whose values are already text for display. Dates,
 * amounts, fees and distance are Strings, while the partner code, addresses, payment and fee-type
 * codes and the process status are CharSequence, which can also carry styled text. Items and card
 * logs are lists of their own view types. No field has an initial value, so each starts null until
 * it is set.
 */
package kr.co.galvazo.app.common.databinding.view;

import java.util.List;

import lombok.Data;

@Data
public class OrderSummaryView {
    private String companyName;
    private String shopName;
    private CharSequence partnerCode;

    // 픽업지
    private String pickupName;
    private String pickupTelNo;
    private CharSequence pickupFullAddress;
    private CharSequence pickupShortAddress;
    private String pickupDelayDt;
    private String pickupCompleteDt;

    // 배달지
    private String deliveryName;
    private String deliveryTelNo;
    private String deliveryAnsimNo;
    private CharSequence deliveryFullAddress;
    private CharSequence deliveryShortAddress;
    private String deliveryRequestDt;
    private String deliveryCompleteDt;

    // 배달거리, 금액, 배달료
    private String distance;
    private String amount;
    private String deliveryFee;
    private String deliveryNetFee;
    private String countFee;

    // 선결제유형, 완료결제유형, 운임유형
    private CharSequence requestPaymentCodes;
    private CharSequence completePaymentCodes;
    private CharSequence feeTypeCode;

    // 배달원, 메모
    private String staffName;
    private String staffCellNo;
    private String shopMemo;
    private String customerMemo;

    private CharSequence processStatusCode;

    // 결제금액
    private String totalPrice;
    private String advancePrice;
    private String cardPrice;
    private String cashPrice;
    private String couponPrice;

    private List<OrderItemView> items;
    private List<CardLogView> cardLogs;
}
