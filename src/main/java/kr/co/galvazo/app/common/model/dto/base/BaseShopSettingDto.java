/*
 * Abstract, serializable holder for a shop's delivery and fee settings: a management type with
 * monthly and daily fees, a blocked time window, a pickup time limit, caps on fee and distance,
 * and per-condition surcharges. It also holds cash-payment fee handling and three nested company
 * DTOs. Lombok generates all accessors; the class itself holds no logic.
 */
package kr.co.galvazo.app.common.model.dto.base;

import java.io.Serializable;
import java.sql.Time;

import kr.co.galvazo.app.common.domain.DomainType.AmountTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.FeeTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.FeeUnit;
import kr.co.galvazo.app.common.domain.DomainType.ManageType;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCashTypeCode;
import kr.co.galvazo.app.common.model.dto.CompanyDistanceDto;
import kr.co.galvazo.app.common.model.dto.CompanyManageAccDto;
import kr.co.galvazo.app.common.model.dto.CompanyManageCallDto;
import lombok.Data;

@Data
public abstract class BaseShopSettingDto implements Serializable{
	private ManageType manageTypeCode;
	/**
	 * Together with toBlockTime this forms a time-of-day window; java.sql.Time carries no date
	 * part.
	 */
	private Time fromBlockTime;
	private Time toBlockTime;
	private int requestPickupSeconds;
	private double maxFee;
	private int maxDistance;
	private double amountOverFeePer;
	private double amountOverFee;
	private double manageBaseFee; // 월관리비 기본 월관리비 금액
	private double manageDayFee;// 일일관리비 금액
	/**
	 * 배달비 요금제 정책
	 */
	private boolean freeTimeFeeExcludeWeekend;
	private boolean distanceFeeExcludeRegion;
	private boolean regionFeeInclude;
	/**
	 * Each surcharge is stored as a FeeUnit paired with a double amount, so the unit and the
	 * amount should be set together.
	 */
	private FeeUnit saturdayFeeUnit;
	private double saturdayFee;
	private FeeUnit sundayFeeUnit;
	private double sundayFee;
	private FeeUnit holidayFeeUnit;
	private double holidayFee;
	private boolean weekendFeeExcludeWeather;
	private FeeUnit rainFeeUnit;
	private double rainFee;
	private FeeUnit snowFeeUnit;
	private double snowFee;
	private boolean weatherFeeExcludeRegion;
	private FeeUnit nightFeeUnit;
	private double nightFee;
	private Time nightFeeFromTime;
	private Time nightFeeToTime;
	private boolean nightFeeExcludeWeekend;
	private FeeUnit busyTimeFeeUnit;
	private double busyTimeFee;
	private Time busyTimeFeeFromTime;
	private Time busyTimeFeeToTime;
	private FeeUnit bundleFeeUnit;
	private double bundleFee;
	private boolean bundleFeeExcludeWeekend;
	/**
	 * 할증요금 
	 */
	private FeeUnit freeTimeFeeUnit;
	private double freeTimeFee;
	private Time freeTimeFeeFromTime;
	private Time freeTimeFeeToTime;
	private FeeTypeCode feeTypeCode;
	private AmountTypeCode amountTypeCode; // 콜별 금액 타입
	private PaymentCashTypeCode paymentCashTypeCode; // 현금 결제시 수수료 구분
	private double orderShopDeliverTax; // 현금 결제시 수수료
	private double ciderPaymentFee; // 시더 결제 수수료(%)
	
	/**
	 * The nested DTOs stay null until they are set, and Java serialization fails if a non-null one
	 * is not Serializable.
	 */
	private CompanyDistanceDto distance;
	private CompanyManageAccDto manageAcc;
	private CompanyManageCallDto manageCall;
}
