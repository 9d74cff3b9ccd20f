/*
 * Carries a subset of the StaffSettingDto fields, with the same names and types, as a serializable
 * Lombok @Data bean with generated accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;
import java.util.Set;

import lombok.Data;

@Data
public class StaffSettingSearchDto implements Serializable {
    private Date contractDate;
    private Set<Integer> manageFeeDates;
    private double manageBaseFee;
    private double manageDayFee;
    private double orderDeliverCompanyFee;
    private double orderDeliverCompanyTax;
    private String memo;
    private int minExposeShopDistance;
    private int maxDeliverAssign;
}
