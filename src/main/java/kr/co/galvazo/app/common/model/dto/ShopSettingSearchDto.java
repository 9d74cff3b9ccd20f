package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class ShopSettingSearchDto implements Serializable {

    private DomainType.ManageType manageTypeCode;   // 관리 유형 코드
    private double manageBaseFee;        // 기본 관리비
    private double manageDayFee;         // 일일 관리비

    private Date contractDate;           // 계약 일자
    private int manageFeeDate;           // 관리비 납부 날짜
    private boolean messageBlockYn;      // 메시지 서비스 사용여부(true - 서비스 제한)
    private boolean orderBlockYn;        // 주문접수 차단여부(true - 차단)
    private double orderShopDeliverTax;  // 매장 배달대행료
    private double pgPaymentFee;         // 주문접수건 PG수수료(%)
    private String memo;                 // 메모

    private CompanyDistanceAbbrDto distance;
    private CompanyManageAccAbbrDto manageAcc;
    private CompanyManageCallAbbrDto manageCall;

}
