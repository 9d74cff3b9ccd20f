package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType.AssignTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.CompleteStatusCode;
import kr.co.galvazo.app.common.domain.DomainType.FeeTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.KindCode;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCashTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCode;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import lombok.Data;

/** 주문 요약 정보 */
@Data
public class OrderSummaryDto implements Serializable {

    private long no;                                // 주문번호
    private String saleNo;                          // 판매번호(주문앱 주문번호)
    private KindCode kindCode;                      // 구분 F:업체, Q:대리, J:파트너
    private String partnerCode;                     // 연동 파트너 코드
    private AssignTypeCode assignTypeCode;          // 상점여부 A:업체, D:대리, C:일반콜
    private Date requestDt;                         // 주문(호출)일시

    /** 주문 업체/매장 */
    private int companyNo;
    private String companyName;
    private int shopNo;
    private String shopName;
    private Long shopGroupNo;                       // 매장 그룹(없으면 null)

    /** 배차 기사 */
    private int staffCompanyNo;                     // 기사 소속 업체
    private Integer staffNo;                        // 배차 전이면 null
    private String staffName;
    private String staffCellNo;

    /** 진행 상태 */
    private ProcessStatusCode processStatusCode;
    private ProcessStatusCode processPreStatusCode; // 직전 진행 상태
    private CompleteStatusCode completeStatusCode;

    /** 출발 정보 */
    private String pickupName;
    private String pickupTelNo;
    private String pickupAddress;
    private String pickupAddressBunji;
    private String pickupAddressDetail;
    private String pickupAddressStreet;
    private String pickupAddressBuilding;
    private double pickupLng;
    private double pickupLat;
    private Date pickupRequestDt;                   // 픽업 요청시간
    private Date pickupDelayDt;                     // 픽업 예정시간(지연 반영)
    private Date pickupDelayPreDt;                  // 직전 픽업 예정시간
    private Date pickupCompleteDt;                  // 픽업 완료시간

    /** 도착 정보 */
    private String deliveryName;
    private String deliveryTelNo;
    private String deliveryAnsimNo;                 // 안심번호
    private String deliveryAddress;
    private String deliveryAddressBunji;
    private String deliveryAddressDetail;
    private String deliveryAddressStreet;
    private String deliveryAddressBuilding;
    private double deliveryLng;
    private double deliveryLat;
    private Date deliveryRequestDt;                 // 배달 요청시간
    private Date deliveryCompleteDt;                // 배달 완료시간

    /** 금액 정보 */
    private double distance;                        // 배달거리(m)
    private double amount;                          // 주문금액
    private double amountFee;                       // 금액별 수수료
    private double manualFee;                       // 수동 배달료
    private double partnerDeliveryFee;              // 파트너 배달료
    private double deliveryFee;                     // 배달료
    private double deliveryNetFee;                  // 배달료(수수료 제외)
    private double countFee;                        // 건당 수수료
    private FeeTypeCode feeTypeCode;                // 수수료형태
    private PaymentCashTypeCode paymentCashTypeCode;
    private Set<PaymentCode> requestPaymentCodes;   // 선결제유형
    private Set<PaymentCode> completePaymentCodes;  // 완료결제유형

    /** 결제 정보 */
    private double totalPrice;                      // 결제할 총금액
    private double advancePrice;                    // 선결제 금액
    private double cardPrice;                       // 카드 결제 금액
    private double cashPrice;                       // 현금 결제 금액
    private double couponPrice;                     // 쿠폰 사용 금액
    private boolean manualRecovery;                 // 바우처 복원 여부

    /** 메모 */
    private String shopMemo;
    private String customerMemo;

    private List<OrderItemDto> items;               // 주문 메뉴
    private List<CardLogDto> cardLogs;              // 카드 승인 내역

    /** 앱 내부용(서버 전문에 없음) */
    private transient long _threadTime;                 // 노출 대기 계산 시각
    private transient long _requestCallbackTime;        // 주문 콜백 수신 시각
    private transient long _deliverAssignDelayMillis;   // 픽업지연 알림까지 남은 시간(ms)
}
