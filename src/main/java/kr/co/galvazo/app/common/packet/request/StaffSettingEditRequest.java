/*
 * Builds the request packet that sends a staff member's edited settings under the
 * STAFF_SETTING_EDIT_REQUEST service code. The constructor passes the token and the nested Form to
 * Packet. Lombok's @Data gives Form its accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_SETTING_EDIT_REQUEST")
public class StaffSettingEditRequest extends Packet<StaffSettingEditRequest.Form> implements Serializable {
    public StaffSettingEditRequest(String token, Form form) {
        super(token, form);
    }

    /**
     * Unset int and double fields default to 0, but the boxed Double and Integer fields stay null,
     * so a receiver can tell an omitted value from zero.
     */
    @Data
    public static class Form implements Serializable {
        private int staffNo;

        /**
         * Each Set field drops repeated entries, so a code sent twice arrives once.
         */
        private Set<String> partnerCodes;

        private Time workFromTime;

        private Time workToTime;

        private Set<Integer> blockOrderShopNos;

        private Date contractDate;

        private Set<Integer> manageFeeDates;

        private double manageBaseFee;

        private double manageDayFee;

        private DomainType.DeviceKindCode deviceKindCode;

        private Double orderDeliverCompanyFee;

        private Double orderDeliverCompanyTax;

        private Set<Integer> depositOutDates;

        private Double minDepositPrice;

        private Integer minExposeShopDistance;

        private Integer maxDeliverAssign;

        private String memo;

        private Map<String, String> optionValues;
    }
}
