/*
 * Adds the member staff list to a group summary; equals and hashCode also compare the inherited
 * summary fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * StaffGroupDto
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class StaffGroupDto extends StaffGroupSummaryDto  {
    private List<StaffAbbrDto> staffs;  // 소속 기사 목록
}
