/*
 * Holds one staff member's settings as a serializable bean: work hours, partner codes, blocked
 * shops, fee and deposit terms, assignment limits and free-form option values. Lombok's @Data
 * generates accessors, equals, hashCode and toString over every field.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class StaffSettingDto implements Serializable {
    private int staffNo;
    private Set<String> partnerCodes;
    private Time workFromTime;
    private Time workToTime;
    private Set<Integer> blockOrderShopNos;

    private Date contractDate;
    private Set<Integer> manageFeeDates;
    /**
     * Primitive doubles default to 0 when unset, so a missing fee reads the same as a zero fee.
     */
    private double manageBaseFee;
    private double manageDayFee;
    private boolean restYn;
    /**
     * Written fully qualified because the java.sql.Date import already owns the simple name Date.
     */
    private java.util.Date deliverAssignExpiredDt;

    private DomainType.DeviceKindCode deviceKindCode;

    private double orderDeliverCompanyFee;
    private double orderDeliverCompanyTax;

    private Set<Integer> depositOutDates;
    private double minDepositPrice;

    private int minExposeShopDistance;
    private int maxDeliverAssign;
    private String memo;

    private Map<String, String> optionValues;
    private List<ShopAbbrDto> blockOrderShops;
}
