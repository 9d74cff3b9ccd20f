/*
 * Extends the staff summary with three agreement timestamps, two memos, settings and a VbankDto;
 * equals and hashCode also compare the summary's fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * StaffDetailDto
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class StaffDetailDto extends StaffSummaryDto implements Serializable {
    private Date agree1Dt;
    private Date agree2Dt;
    private Date agree3Dt;
    private String managerMemo;
    private String deliverMemo;
    private StaffSettingDto setting;
    private VbankDto vbank;
}
