/*
 * Flattens an OrderSummaryDto into an OrderSummaryView for data binding. Codes become display text
 * through the Context, and phone numbers, dates, distance and money are formatted, while empty
 * texts become empty strings. The pickup and delivery sides are built the same way, each with a
 * full and a short address. Items and card logs are copied into view objects, and the running item
 * total appears only on the last item. A null order, context or actor type yields null.
 */
package kr.co.galvazo.app.common.databinding.converter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.PhoneUtils;
import kr.co.galvazo.app.common.databinding.view.CardLogView;
import kr.co.galvazo.app.common.databinding.view.OrderItemView;
import kr.co.galvazo.app.common.databinding.view.OrderSummaryView;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.dto.OrderItemDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;

public class OrderSummaryViewConverter {
    /**
     * Context is needed because partner, payment, fee type and status codes are resolved to text
     * through it; actorType only has to be non-null.
     */
    public static OrderSummaryView getOrderSummaryView(OrderSummaryDto order, Context context, DomainType.ActorType actorType) {
        // Returned as null unless all three arguments are non-null, so callers must check for null
        // before binding.
        OrderSummaryView view = null;

        if (order != null && context != null && actorType != null) {
            view = new OrderSummaryView();
            view.setCompanyName(order.getCompanyName());
            view.setShopName(order.getShopName());
            // The partner code is turned into display text instead of being copied raw.
            CharSequence partnerCode = CodeUtils.getOrderPartner(context, order.getPartnerCode());
            view.setPartnerCode(partnerCode);

            // 전화번호/휴대폰번호
            String pickupTelNo           = PhoneUtils.number2phone(TextUtils.isEmpty(order.getPickupTelNo()) ? "" : order.getPickupTelNo());
            // The full address is built from five parts, including street and building, while the
            // short form uses only address, bunji and detail; the delivery side below is built the
            // same way.
            CharSequence pickupFulladdress = CodeUtils.getFullAddress(order.getPickupAddress(), order.getPickupAddressBunji(), order.getPickupAddressDetail(), order.getPickupAddressStreet(), order.getPickupAddressBuilding());
            CharSequence pickupShortaddress = CodeUtils.getShortAddress(order.getPickupAddress(), order.getPickupAddressBunji(), order.getPickupAddressDetail());
            // 픽업시간, 완료시간
            String pickupDelayDt    = DateUtils.formatDatetime(order.getPickupDelayDt());
            // Both pickup times go through DateUtils.formatDatetime, as the delivery times do, so
            // they share one display format.
            String pickupCompleteDt = DateUtils.formatDatetime(order.getPickupCompleteDt());

            view.setPickupName(order.getPickupName());
            view.setPickupTelNo(pickupTelNo);
            view.setPickupFullAddress(pickupFulladdress);
            view.setPickupShortAddress(pickupShortaddress);
            view.setPickupDelayDt(pickupDelayDt);
            view.setPickupCompleteDt(pickupCompleteDt);

            // The delivery number shown prefers the ansim number when it is non-empty and falls
            // back to the delivery tel number otherwise, so an order with both set shows the ansim
            // number in both deliveryTelNo and deliveryAnsimNo.
            String deliveryTelNo         = PhoneUtils.number2phone(TextUtils.isEmpty(order.getDeliveryAnsimNo()) ? order.getDeliveryTelNo() : order.getDeliveryAnsimNo());
            // The formatted ansim number is kept separately, and an empty result is replaced by an
            // empty string when it is set on the view.
            String deliveryAnsimNo       = PhoneUtils.number2phone(order.getDeliveryAnsimNo());

            CharSequence deliveryFullAddress = CodeUtils.getFullAddress(order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(), order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding());
            CharSequence deliveryShortAddress = CodeUtils.getShortAddress(order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail());
            // 배송시간, 완료시간
            String deliveryRequestDt  = DateUtils.formatDatetime(order.getDeliveryRequestDt());
            String deliveryCompleteDt = DateUtils.formatDatetime(order.getDeliveryCompleteDt());

            view.setDeliveryName(order.getDeliveryName());
            view.setDeliveryTelNo(deliveryTelNo);
            view.setDeliveryAnsimNo(TextUtils.isEmpty(deliveryAnsimNo) ? "" : deliveryAnsimNo);
            view.setDeliveryFullAddress(deliveryFullAddress);
            view.setDeliveryShortAddress(deliveryShortAddress);
            view.setDeliveryRequestDt(deliveryRequestDt);
            view.setDeliveryCompleteDt(deliveryCompleteDt);

            // 배달거리, 금액
            String distance  = CodeUtils.distance(order.getDistance());
            // Distance goes through CodeUtils.distance, while the amount and every fee and price
            // below go through CodeUtils.price.
            String amount = CodeUtils.price(order.getAmount());
            view.setDistance(distance);
            view.setAmount(amount);

            // 배달료
            String deliveryFee = CodeUtils.price(order.getDeliveryFee());
            // Fee, net fee and count fee are formatted independently; nothing here adds them up or
            // checks them against each other.
            String deliveryNetFee = CodeUtils.price(order.getDeliveryNetFee());
            String countFee = CodeUtils.price(order.getCountFee());
            view.setDeliveryFee(deliveryFee);
            view.setDeliveryNetFee(deliveryNetFee);
            view.setCountFee(countFee);

            // 선결제유형, 완료결제유형, 운임유형
            CharSequence requestPayment = CodeUtils.getOrderPayment(context, order.getRequestPaymentCodes());
            // Request and complete payments each hold a set of codes, which getOrderPayment joins
            // into one text.
            CharSequence completePayment = CodeUtils.getOrderPayment(context, order.getCompletePaymentCodes());
            CharSequence feeTypeCode = CodeUtils.getOrderFeeType(context, order.getFeeTypeCode());
            view.setRequestPaymentCodes(requestPayment);
            view.setCompletePaymentCodes(completePayment);
            view.setFeeTypeCode(feeTypeCode);

            // 배달원이름, 휴대폰번호, 가게메모, 고객메모
            String staffName   = TextUtils.isEmpty(order.getStaffName()) ? "" : order.getStaffName();
            // The staff cell number is formatted only when it is non-empty, so a missing number
            // gives an empty string instead of whatever number2phone returns for it.
            String staffCellNo = TextUtils.isEmpty(order.getStaffCellNo()) ? "" : PhoneUtils.number2phone(order.getStaffCellNo());
            String shopMemo    = TextUtils.isEmpty(order.getShopMemo()) ? "" : order.getShopMemo();
            String customerMemo       = TextUtils.isEmpty(order.getCustomerMemo()) ? "" : order.getCustomerMemo();
            view.setStaffName(staffName);
            view.setStaffCellNo(staffCellNo);
            view.setShopMemo(shopMemo);
            view.setCustomerMemo(customerMemo);

            // The status code is resolved to text, so the view holds a label rather than the raw
            // code.
            CharSequence processStatus = CodeUtils.getOrderProcessStatus(context, order.getProcessStatusCode());
            view.setProcessStatusCode(processStatus);

            // The five prices are formatted separately, and the total is not recomputed from the
            // advance, card, cash or coupon parts.
            String totalPrice        = CodeUtils.price(order.getTotalPrice());
            String advancePrice      = CodeUtils.price(order.getAdvancePrice());
            String cardPrice         = CodeUtils.price(order.getCardPrice());
            String cashPrice         = CodeUtils.price(order.getCashPrice());
            String couponPrice    = CodeUtils.price(order.getCouponPrice());
            view.setTotalPrice(totalPrice);
            view.setAdvancePrice(advancePrice);
            view.setCardPrice(cardPrice);
            view.setCashPrice(cashPrice);
            view.setCouponPrice(couponPrice);

            // Created before the null check but handed to the view only when the DTO has an item
            // list, so a null list leaves the view's items unset while an empty list sets an empty
            // one.
            List<OrderItemView> viewItems = new ArrayList<>();
            if (order.getItems() != null) {
                // Running sum of item prices; with prices 3000 and 2000 it is 3000 after the first
                // item and 5000 after the second.
                int itemTotalPrice = 0;
                // An explicit iterator is used so that hasNext can tell when the current item is
                // the last one.
                Iterator<OrderItemDto> iterator = order.getItems().iterator();
                while (iterator.hasNext()) {
                    OrderItemView viewItem = new OrderItemView();
                    OrderItemDto item = iterator.next();
                    String name     = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
                    String ea = FormatUtils.int2string(item.getEa());
                    String price    = CodeUtils.price(item.getPrice());
                    String options  = TextUtils.isEmpty(item.getOptions()) ? "" : item.getOptions();
                    itemTotalPrice += item.getPrice();

                    // A zero running total becomes an empty string instead of a formatted price.
                    String tPrice = itemTotalPrice == 0 ? "" : CodeUtils.price(itemTotalPrice);
                    viewItem.setName(name);
                    viewItem.setEa(TextUtils.isEmpty(ea) ? "" : ea);
                    viewItem.setPrice(price);
                    viewItem.setOptions(options);

                    // 마지막 항목에만 합계 표시
                    if (!iterator.hasNext()) {
                        // Only the last item gets the total, so with items priced 3000 and 2000
                        // the second view shows 5000 and the first leaves its total unset; a
                        // one-item list shows that item's own price as the total.
                        viewItem.setTotalPrice(tPrice);
                    }

                    viewItems.add(viewItem);
                }

                // Items keep the order in which the DTO's iterator returns them.
                view.setItems(viewItems);
            }

            if (order.getCardLogs() != null) {
                // Card logs follow the same rule as items: a null list leaves the view's card logs
                // unset.
                List<CardLogView> viewCardLogs = new ArrayList<>();
                for (CardLogDto cardLog : order.getCardLogs()) {
                    CardLogView viewCardLog = new CardLogView();
                    // Approval number, date and company and the cancel date default to empty
                    // strings when empty, no and tran no are copied as they are, and the approval
                    // price is formatted.
                    String provalNo     = TextUtils.isEmpty(cardLog.getProvalNo()) ? "" : cardLog.getProvalNo();
                    String provalDt     = TextUtils.isEmpty(cardLog.getProvalDt()) ? "" : cardLog.getProvalDt();
                    String provalCompany= TextUtils.isEmpty(cardLog.getProvalCompany()) ? "" : cardLog.getProvalCompany();
                    String provalPrice = CodeUtils.price(cardLog.getProvalPrice());
                    String cancedDt     = TextUtils.isEmpty(cardLog.getCancelDt()) ? "" : cardLog.getCancelDt();
                    viewCardLog.setNo(cardLog.getNo());
                    viewCardLog.setTranNo(cardLog.getTranNo());
                    viewCardLog.setProvalNo(provalNo);
                    viewCardLog.setProvalDt(provalDt);
                    viewCardLog.setProvalCompany(provalCompany);
                    viewCardLog.setProvalPrice(provalPrice);
                    viewCardLog.setCancelDt(cancedDt);
                    viewCardLogs.add(viewCardLog);
                }

                view.setCardLogs(viewCardLogs);
            }
        }

        return view;
    }
}
