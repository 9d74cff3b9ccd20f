package kr.co.galvazo.app.common.model.form;

import java.io.Serializable;

import lombok.Data;

/** 주문 메뉴 항목 입력 */
@Data
public class OrderItemForm implements Serializable {
    private String name;                // 이름
    private int ea;                     // 수량
    private double price;               // 가격
    private String options;             // 옵션
}
