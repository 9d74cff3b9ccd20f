/*
 * Holds one shop's per-date totals (order, completion, cancellation, payment and fee figures) as a
 * plain bean whose accessors Lombok generates. Counts and prices are strings, so arithmetic needs
 * parsing first.
 */
package kr.co.galvazo.app.common.databinding.view;

import java.sql.Date;

import lombok.Data;

/**
 * Generates getters, setters, equals, hashCode and toString over every field; with no final fields
 * the constructor takes no arguments.
 */
@Data
public class TotalShopView {
    /**
     * java.sql.Date holds a calendar day, not a time of day.
     */
    private Date date;
    private int companyNo;
    private int shopNo;
    private String shopName;
    private String orderCount;
    private String completeInnerCount;
    private String completeShareCount;
    private String totalCompleteCount;
    private String cancelCompanyCount;
    private String cancelShopCount;
    private String amountPrice;
    private String totalPrice;
    private String advanceCount;
    private String advancePrice;
    private String cardCount;
    private String cardPrice;
    private String cashCount;
    private String cashPrice;
    private String couponCount;
    private String couponPrice;
    private String shopFee;
    private String orderShopDeliverTax;

    private String completeInnerDeliveryFee;
    private String completeShareDeliveryFee;
    private String completeTotalDeliveryFee;
}
