package kr.co.galvazo.app.common.model.dto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** 주문 그룹 정보 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderGroupDto extends OrderGroupSummaryDto {
    private List<StaffAbbrDto> staffs;      // 직원 리스트
    private List<ShopAbbrDto> shops;        // 매장 리스트
}
