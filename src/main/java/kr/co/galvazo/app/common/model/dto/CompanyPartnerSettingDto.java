/*
 * Serializable holder for one company's partner code and fee settings, with accessors, equals,
 * hashCode and toString generated by Lombok's @Data.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class CompanyPartnerSettingDto implements Serializable {
	
	private int companyNo;
	private String partnerCode;
	private double partnerDeliveryFee;
	private double partnerCompanyHeadofficeFee;
	/**
	 * Each order fee amount follows its own FeeUnit field; the two partner fees above have none.
	 */
	private DomainType.FeeUnit orderDeliverCompanyFeeUnit;
	private double orderDeliverCompanyFee;
	private DomainType.FeeUnit orderCompanyHeadofficeFeeUnit;
	private double orderCompanyHeadofficeFee;
	private DomainType.FeeUnit orderCompanyHeadofficeCountFeeUnit;
	private double orderCompanyHeadofficeCountFee;
}
