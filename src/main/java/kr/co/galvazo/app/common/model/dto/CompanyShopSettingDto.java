/*
 * Bundles the inherited shop settings with a company number as one serializable value.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.dto.base.BaseShopSettingDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper=true, equals and hashCode also compare the inherited setting fields, not just
 * companyNo.
 */
@Data
@EqualsAndHashCode(callSuper=true)
public class CompanyShopSettingDto extends BaseShopSettingDto implements Serializable {
	private int companyNo;
}
