package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.sql.Date;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * <pre>
 * kr.co.galvazo.app.common.packet.request.CompanySettingEditRequest.java
 *
 * 설명:
 *   - 업체 설정 수정 요청 전문(CompanySettingDto 의 입력 양식)
 *   - 값이 null 인 항목은 변경하지 않음
 * </pre>
 */
@PacketInfo(serviceCode = "COMPANY_SETTING_EDIT_REQUEST")
public class CompanySettingEditRequest extends Packet<CompanySettingEditRequest.Form> implements Serializable {
    public CompanySettingEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        // 회사 코드
        private int companyNo;
        // 계약일시
        private Date contractDate;
        // 그룹 활용
        private Set<String> partnerCodes;
        // 주문 활용
        private Set<Integer> shareCompanyNos;

        // 노출 활용
        private Integer exposeBeforeSeconds;
        private Integer exposeOutsideBeforeSeconds;
        private Integer exposeUnassignSeconds;
        private Integer exposeCallDelaySeconds;
        private Integer exposeShopDistance;
        private Boolean exposeOrderGroupBlockYn;
        // 묶음배차대기대상 콜발생 단위
        private Integer exposeOrderGroupDelaySeconds;
        // 콜공유 재노출 활성화
        private Boolean exposeShareYn;
        // 콜공유 매장과의 거리
        private Integer exposeShareShopDistance;
        // 콜공유 재노출 대상 업체
        private Set<String> exposeSharePartnerCodes;

        // 배달관리
        // 배차/재배차 활성화
        private Boolean deliverAssignYn;
        // 배차취소 활성화
        private Boolean deliverCancelYn;
        // 배달거부 활성화
        private Boolean deliverRejectYn;
        // 결제수단수정 활성화
        private Boolean deliverEditPaymentYn;
        // 배달금액수정 활성화
        private Boolean deliverEditPriceYn;
        // 배달거부시 주소근접미배차 활성화
        private Boolean deliverRejectWithUnassignYn;
        // 미배차 알림(초)
        private Integer deliverAssignForUnassignSeconds;
        // 픽업지연 알림(초)
        private Integer deliverAssignDelaySeconds;
        // 배차후취소 알림(초)
        private Integer deliverAssignCancelSeconds;

        // 최대콜수
        private Integer maxDeliverAssign;

        // 자동 묶음 배차 사용
        private Boolean bundleAutoYn;

        // 어플접촉 잠금시간(초)
        private Integer deliverTouchLockSeconds;

        // 매장 직원 신규 등록시 메시지 발송
        private Boolean messageShopStaffYn;

        // 매장 배차거부시 미배차
        private Boolean shopRejectUnassignYn;
        // 매장 미배차시 푸시
        private Boolean shopUnassignYn;
        // 매장 업체 합류시 푸시
        private Boolean shopAssignYn;

        // 플랫폼 수수료 설정
        // 매장 결제: 콜발생 업체_본사 수수료
        private Double orderCompanyHeadofficeFee;
        // 매장 결제: 콜공유 업체_콜플랫폼 4분기 수수료
        private Double orderHeadofficeQuarterFee;
        // 콜비공유 결제: 콜발생 업체_본사 수수료
        private Double partnerOrderCompanyHeadofficeFee;
        // 콜비공유 결제: 콜공유 업체_콜플랫폼 4분기 수수료
        private Double partnerOrderHeadofficeQuarterFee;
        // 가상계좌 충전 수수료
        private Double vbankInFee;
        // 가상계좌 충전 면제 금액
        private Double vbankInFeeFreePrice;
        // 내부은행 출금 수수료
        private Double insideBankOutFee;
        // 외부은행 출금 수수료
        private Double outsideBankOutFee;
        // 입금 불가 일자
        private Set<Integer> depositOutDates;
        // 입금가능요금
        private Double minDepositPrice;
        // 콜발생업체와의 거리 입금가능요금
        private Double minOrderCompanyDepositPrice;
        // 업체간 이동가능 수수료 요금
        private Double companyMaxMovePrice;
        // 업체간 출금가능 수수료 요금
        private Double companyMaxOutPrice;
        // 업체 ↔ (내, 산하)지사간 이동가능 수수료 요금
        private Double staffMaxMovePrice;
        // 업체 ↔ (내, 산하)지사간 출금가능 수수료 요금
        private Double staffMaxOutPrice;
        // 업체 ↔ 매장간 이동가능 수수료 요금
        private Double shopMaxMovePrice;
        // 업체 ↔ 매장간 출금가능 수수료 요금
        private Double shopMaxOutPrice;
        // 입금 표시형식
        private DomainType.DepositViewType depositViewType;
        // 일반 배달콜 조회시 시간 순으로 고정
        private Boolean deliverSortYn;
        // 매장 목록 조회시 업체와 거리순 노출유무
        private Boolean shopDistanceYn;
        // 복지몰 장바구니 금액 미달시 주문 거부
        private Boolean shopOrderLackYn;
        // 우천
        private Boolean rainYn;
        // 강설
        private Boolean snowYn;
        // 휴일
        private Boolean holidayYn;

        // 배달 공지
        private String deliverNotice;
        // 매장 공지
        private String shopNotice;

        // 그룹 설정값 전체
        private Map<String, String> optionValues;
    }
}
