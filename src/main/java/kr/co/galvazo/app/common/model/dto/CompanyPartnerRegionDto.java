/*
 * Serializable record tying a company number and partner code to one pickup site and one delivery
 * site, each given by code, name and a list of points; Lombok @Data generates accessors, equals
 * and hashCode.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CompanyPartnerRegionDto implements Serializable {
	private long no;
	private int companyNo;
	private String partnerCode; // 대행사
	private String pickupCode; // 집하지 코드
	private String pickupName; // 집하지명
	private List<PointDto> pickupPoints;
	private String deliveryCode; // 배송지 코드
	private String deliveryName; // 배송지명
	private List<PointDto> deliveryPoints;
}
