/*
 * Holds one shop's settings as a serializable data object that extends the shared base settings.
 * Lombok generates accessors, toString, equals and hashCode, and equality also compares the base
 * class's fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.base.BaseShopSettingDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ShopSettingDto extends BaseShopSettingDto implements Serializable{
	private int shopNo;
	private String partnerCode;
	private String partnerBrandCode;
	private String partnerShopCode;
	/**
	 * Being a Set, duplicate entries collapse into one, and no order is promised.
	 */
	private Set<Integer> depositOutDates;

	private double minDepositPrice;

	private Time preferOrderFromTime;
	private Time preferOrderToTime;
	/**
	 * Kept as a List, unlike the Set below, so order and repeats are preserved.
	 */
	private List<Integer> preferOrderStaffNos;
	private Set<Integer> blockOrderStaffNos;

	private Date contractDate;
	private int manageFeeDate;

	private DomainType.FeeUnit orderDeliverCompanyFeeUnit;
	private double orderDeliverCompanyFee;

	private boolean messageBlockYn;
	private boolean orderBlockYn;

	private String memo;
	private String staffMemo;
	
	/**
	 * Keys are unique, so putting an existing key replaces its value.
	 */
	private Map<String, String> optionValues;
	private List<StaffAbbrDto> preferOrderStaffs;
	private List<StaffAbbrDto> blockOrderStaffs;
}
