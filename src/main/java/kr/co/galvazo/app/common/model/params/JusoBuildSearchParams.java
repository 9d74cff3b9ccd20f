/*
 * Holds four String name filters for a building search on top of SearchParams. Each is null until
 * its setter is called, and Lombok supplies getters, toString and an equals/hashCode that also
 * compares superclass fields.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class JusoBuildSearchParams extends SearchParams implements Serializable {
	private String siNm,
				   sggNm,
				   emdNm,
				   liNm;

	public void setEmdNm(String emdNm) {
		this.emdNm = emdNm;
	}

	public void setLiNm(String liNm) {
		this.liNm = liNm;
	}

	public void setSggNm(String sggNm) {
		this.sggNm = sggNm;
	}

	public void setSiNm(String siNm) {
		this.siNm = siNm;
	}
}
