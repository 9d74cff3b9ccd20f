/*
 * Holds an order group's number and name as a serializable bean with Lombok-generated accessors.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderGroupSummaryDto implements Serializable {
    private long no;                                    // 번호
    private String name;                                // 주문그룹명
}
