/*
 * Abstract Lombok form that holds the shop-setting fields shared by its subclasses. Every field
 * has a reference type, so each one, including the Boolean switches, enums and times, can be left
 * null. Each surcharge (weekend, holiday, rain, snow, night, busy time, bundle, free time) is set
 * by a FeeUnit plus a Double amount. Surcharges that apply in a time window also have a pair of
 * java.sql.Time bounds. The last three fields refer by number to a distance fee plan and two
 * management-fee plans rather than embedding them.
 */
package kr.co.galvazo.app.common.model.form.base;

import java.io.Serializable;
import java.sql.Time;

import kr.co.galvazo.app.common.domain.DomainType.AmountTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.FeeTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.FeeUnit;
import kr.co.galvazo.app.common.domain.DomainType.ManageType;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCashTypeCode;
import lombok.Data;

/**
 * 매장 설정 수정 공통 항목(BaseShopSettingDto 의 입력 양식)
 * 숫자 항목은 null 이면 변경하지 않음
 */
@Data
public abstract class BaseShopSettingForm implements Serializable {
    private ManageType manageTypeCode;
    /**
     * The block window is a from/to pair of times, and either bound may be null on its own.
     */
    private Time fromBlockTime;
    private Time toBlockTime;
    private Integer requestPickupSeconds;
    private Double maxFee;
    private Integer maxDistance;
    private Double amountOverFeePer;
    private Double amountOverFee;
    private Double manageBaseFee; // 월관리비 기본 월관리비 금액
    private Double manageDayFee;// 일일관리비 금액
    /**
     * 배달비 요금제 정책
     */
    private Boolean freeTimeFeeExcludeWeekend;
    private Boolean distanceFeeExcludeRegion;
    private Boolean regionFeeInclude;
    private FeeUnit saturdayFeeUnit;
    private Double saturdayFee;
    private FeeUnit sundayFeeUnit;
    private Double sundayFee;
    private FeeUnit holidayFeeUnit;
    private Double holidayFee;
    private Boolean weekendFeeExcludeWeather;
    private FeeUnit rainFeeUnit;
    private Double rainFee;
    private FeeUnit snowFeeUnit;
    private Double snowFee;
    private Boolean weatherFeeExcludeRegion;
    private FeeUnit nightFeeUnit;
    private Double nightFee;
    /**
     * The night window uses the same Time pair pattern as the busy-time and free-time windows
     * below, each next to its FeeUnit and amount.
     */
    private Time nightFeeFromTime;
    private Time nightFeeToTime;
    private Boolean nightFeeExcludeWeekend;
    private FeeUnit busyTimeFeeUnit;
    private Double busyTimeFee;
    private Time busyTimeFeeFromTime;
    private Time busyTimeFeeToTime;
    private FeeUnit bundleFeeUnit;
    private Double bundleFee;
    private Boolean bundleFeeExcludeWeekend;
    /**
     * 할증요금
     */
    private FeeUnit freeTimeFeeUnit;
    private Double freeTimeFee;
    private Time freeTimeFeeFromTime;
    private Time freeTimeFeeToTime;
    private FeeTypeCode feeTypeCode;
    private AmountTypeCode amountTypeCode; // 콜별 금액 타입
    private PaymentCashTypeCode paymentCashTypeCode; // 현금 결제시 수수료 구분
    private Double orderShopDeliverTax; // 현금 결제시 수수료
    private Double ciderPaymentFee; // 시더 결제 수수료(%)

    // 거리별 요금제, 건별 관리비, 콜별 관리비 번호
    private Long distanceNo;
    private Long manageAccNo;
    private Long manageCallNo;
}
