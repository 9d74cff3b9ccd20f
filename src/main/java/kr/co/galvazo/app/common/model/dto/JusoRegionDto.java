/*
 * Holds the same four region name fields as JusoCompanyRegionDto, without the no.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class JusoRegionDto implements Serializable {

	private String siNm;

	private String sggNm;

	private String emdNm;

	private String liNm;
}
