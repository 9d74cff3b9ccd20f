/*
 * Holds a group's number, name, exposure delay in seconds and colour; StaffGroupDto extends it
 * with the group's members.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * StaffGroupSummaryDto
 */
@Data
public class StaffGroupSummaryDto implements Serializable {
    private long no;
    private String name;        // 이름
    private int exposeDelaySeconds; // 노출 지연
    private String color;       // 색상값
}
