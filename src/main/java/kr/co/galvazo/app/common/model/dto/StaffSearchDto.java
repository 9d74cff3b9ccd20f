/*
 * Search criteria that reuse the staff summary fields and add nested settings criteria; equality
 * includes the inherited fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * StaffSearchDto
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class StaffSearchDto extends StaffSummaryDto implements Serializable {
    private StaffSettingSearchDto setting;
}
