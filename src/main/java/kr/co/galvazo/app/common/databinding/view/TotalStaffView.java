/*
 * Carries one staff member's totals for a company on a date: order and completion counts, payment
 * counts and amounts by method, and delivery fees. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package kr.co.galvazo.app.common.databinding.view;

import java.sql.Date;

import lombok.Data;

@Data
public class TotalStaffView
{
    private Date date;
    private int companyNo;
    private int staffNo;
    private String staffName;
    /**
     * Counts and amounts from here down are strings, so they must be parsed before arithmetic.
     */
    private String orderCount;
    private String completeInnerCount;
    private String completeShareCount;
    private String totalCompleteCount;
    private String advanceCount;
    private String advancePrice;
    private String cardCount;
    private String cardPrice;
    private String cashCount;
    private String cashPrice;
    private String couponCount;
    private String couponPrice;
    private String completeInnerDeliveryFee;
    private String completeShareDeliveryFee;
    private String completeTotalDeliveryFee;
    private String orderDeliverCompanyFee;
    private String orderDeliverCompanyTax;
    private String deliverFee;
}
