/*
 * Serializable Lombok @Data bean carrying a numeric key, five text fields and a group number and
 * name, with generated accessors and equality.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class JusoCompanyDto implements Serializable {

	private long no;

	private String siNm;

	private String sggNm;

	private String emdNm;

	private String liNm;

	private String bunji;

	private String detail;

	/**
	 * As a primitive long, an unset group number reads as 0, never null.
	 */
	private long groupNo;

	private String groupName;
}
