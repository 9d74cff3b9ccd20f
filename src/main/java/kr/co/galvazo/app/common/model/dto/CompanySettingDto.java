package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class CompanySettingDto implements Serializable {
    // 회사 코드
    private int companyNo;
    // 계약일시
    private Date contractDate;
    // 그룹 활용
    private Set<String> partnerCodes;
    // 주문 활용
    private Set<Integer> shareCompanyNos;

    // 노출 활용
    private int exposeBeforeSeconds;
    private int exposeOutsideBeforeSeconds;
    private int exposeUnassignSeconds;
    private int exposeCallDelaySeconds;
    private int exposeShopDistance;
    private boolean exposeOrderGroupBlockYn;
    // 묶음배차대기대상 콜발생 단위
    private int exposeOrderGroupDelaySeconds;
    // 콜공유 재노출 활성화
    private boolean exposeShareYn;
    // 콜공유 매장과의 거리
    private int exposeShareShopDistance;
    // 콜공유 재노출 대상 업체
    private Set<String> exposeSharePartnerCodes;

    // 배달관리
    // 배차/재배차 활성화
    private boolean deliverAssignYn;
    // 배차취소 활성화
    private boolean deliverCancelYn;
    // 배달거부 활성화
    private boolean deliverRejectYn;
    // 결제수단수정 활성화
    private boolean deliverEditPaymentYn;
    // 배달금액수정 활성화
    private boolean deliverEditPriceYn;
    // 배달거부시 주소근접미배차 활성화
    private boolean deliverRejectWithUnassignYn;
    // 미배차 알림(초)
    private int deliverAssignForUnassignSeconds;
    // 픽업지연 알림(초)
    private int deliverAssignDelaySeconds;
    // 배차후취소 알림(초)
    private int deliverAssignCancelSeconds;

    // 최대콜수
    private int maxDeliverAssign;

    // 자동 묶음 배차 사용
    private boolean bundleAutoYn;

    // 어플접촉 잠금시간(초)
    private int deliverTouchLockSeconds;

    // 매장 직원 신규 등록시 메시지 발송
    private boolean messageShopStaffYn;

    // 매장 배차거부시 미배차
    private boolean shopRejectUnassignYn;
    // 매장 미배차시 푸시
    private boolean shopUnassignYn;
    // 매장 업체 합류시 푸시
    private boolean shopAssignYn;

    // 플랫폼 수수료 설정
    // 매장 결제: 콜발생 업체_본사 수수료
    private double orderCompanyHeadofficeFee;
    // 매장 결제: 콜공유 업체_콜플랫폼 4분기 수수료
    private double orderHeadofficeQuarterFee;
    // 콜비공유 결제: 콜발생 업체_본사 수수료
    private double partnerOrderCompanyHeadofficeFee;
    // 콜비공유 결제: 콜공유 업체_콜플랫폼 4분기 수수료
    private double partnerOrderHeadofficeQuarterFee;
    // 가상계좌 충전 수수료
    private double vbankInFee;
    // 가상계좌 충전 면제 금액
    private double vbankInFeeFreePrice;
    // 내부은행 출금 수수료
    private double insideBankOutFee;
    // 외부은행 출금 수수료
    private double outsideBankOutFee;
    // 입금 불가 일자
    private Set<Integer> depositOutDates;
    // 입금가능요금
    private double minDepositPrice;
    // 콜발생업체와의 거리 입금가능요금
    private double minOrderCompanyDepositPrice;
    // 업체간 이동가능 수수료 요금
    private double companyMaxMovePrice;
    // 업체간 출금가능 수수료 요금
    private double companyMaxOutPrice;
    // 업체 ↔ (내, 산하)지사간 이동가능 수수료 요금
    private double staffMaxMovePrice;
    // 업체 ↔ (내, 산하)지사간 출금가능 수수료 요금
    private double staffMaxOutPrice;
    // 업체 ↔ 매장간 이동가능 수수료 요금
    private double shopMaxMovePrice;
    // 업체 ↔ 매장간 출금가능 수수료 요금
    private double shopMaxOutPrice;
    // 입금 표시형식
    private DomainType.DepositViewType depositViewType;
    // 일반 배달콜 조회시 시간 순으로 고정
    private boolean deliverSortYn;
    // 매장 목록 조회시 업체와 거리순 노출유무
    private boolean shopDistanceYn;
    // 복지몰 장바구니 금액 미달시 주문 거부
    private boolean shopOrderLackYn;
    // 우천
    private boolean rainYn;
    // 강설
    private boolean snowYn;
    // 휴일
    private boolean holidayYn;

    // 배달 공지
    private String deliverNotice;
    // 매장 공지
    private String shopNotice;

    // 그룹 설정값 전체
    private Map<String, String> optionValues;

    private List<CompanyAbbrDto> shareCompanies;
}
