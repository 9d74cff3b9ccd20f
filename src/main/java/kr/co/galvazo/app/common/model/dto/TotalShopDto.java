package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;

import lombok.Data;

@Data
public class TotalShopDto implements Serializable {
    private Date date; // 날짜
    private int companyNo; // 업체번호
    private int shopNo; // 매장번호
    private String shopName;
    /* 주문상태별 */
    private int orderCount; // 총주문수
    private int assignCount; // 총주문수 배차 완료
    private int unassignCount; // 총주문수 미배차
    private int completeInnerCount; // 총주문수 해당 업체 완료 건수
    private int completeShareCount; // 총주문수 다른 업체에서 완료 건수
    private int cancelCompanyCount; // 취소 업체
    private int cancelShopCount; // 취소 매장/고객

    /* 매출 종합 */
    private double amountPrice; // 매출 종합금액
    private double totalPrice; // 정산금액

    /* 매출 분류 */
    /* 선결제 */
    private int advanceCount; // 주문 건수
    private double advancePrice; //주문 금액

    /* 온결제 */
    /* 결제 */
    private int cardCount; // 카드 건수
    private double cardPrice;// 카드 금액
    private int cashCount; // 현금 건수
    private double cashPrice; // 현금 금액

    private int couponCount; // 쿠폰 사용 건수
    private double couponPrice; // 쿠폰 금액

    /* 배송 */
    private int pickupCompleteSeconds;// 픽업시간
    private int deliveryCompleteSeconds; // 배송시간
    private int completeDistance; // 주행거리
    private double completeInnerDeliveryFee; // 업체 배달비
    private double completeShareDeliveryFee; // 공유 배달비
}
