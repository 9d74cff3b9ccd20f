package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

/** 예치금 잔액 정보 */
@Data
public class DepositDto implements Serializable {
    private int companyNo;
    private int staffNo;
    private int shopNo;
    private double totalPrice;              // 예치금 잔액
    private double readyDeliveryPrice;      // 미정산 배달비
    private double readyManagePrice;        // 미정산 관리비
    private double readyOutPrice;           // 출금 가능 금액
    private double readyOutFee;             // 출금 수수료
}
