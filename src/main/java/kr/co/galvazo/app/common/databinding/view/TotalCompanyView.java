/*
 * Holds company-wide delivery totals as strings, including shop, completed and cancelled counts
 * and fee and tax amounts; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.databinding.view;

import lombok.Data;

@Data
public class TotalCompanyView {
    /**
     * Counts and amounts are Strings, so callers must parse them before doing arithmetic.
     */
    private String kidariCount;
    private String baeminRidersCount;
    private String shopCount;
    private String completeInnerCount;
    private String completeShareCount;
    /**
     * Total fields are stored separately; nothing here keeps them equal to the inner and share
     * values.
     */
    private String completeTotalCount;
    private String cancelCompanyCount;
    private String cancelShopCount;
    private String orderDeliverCompanyFee;
    private String orderDeliverCompanyTax;
    private String deliverFee;
    private String shopFee;
    private String orderShopDeliverTax;
    private String completeInnerDeliveryFee;
    private String completeShareDeliveryFee;
    private String completeTotalDeliveryFee;
}
