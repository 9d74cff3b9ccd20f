/*
 * Carries one order line as a serializable bean: number, name, quantity, price and options.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderItemDto implements Serializable {
    private long no;                    // 번호
    private String name;                // 이름
    private int ea;                     // 수량
    private double price;               // 가격
    /**
     * Options are kept as one free-form string, not a structured collection.
     */
    private String options;             // 옵션
}
