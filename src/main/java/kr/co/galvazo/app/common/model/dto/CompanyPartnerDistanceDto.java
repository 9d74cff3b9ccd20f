/*
 * Serializable holder pairing a partner's identifiers and name with a list of distance and fee
 * rows; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CompanyPartnerDistanceDto implements Serializable {
	private long no;
	private String partnerCode;
	private String name;
	private List<Detail> details;

	/**
	 * Detail is also Serializable because serializing the outer object writes each element of
	 * details.
	 */
	@Data
	public static class Detail implements Serializable {
		private long no;
		private int toDistance;
		private int perDistance;
		private double fee;
	}
}
