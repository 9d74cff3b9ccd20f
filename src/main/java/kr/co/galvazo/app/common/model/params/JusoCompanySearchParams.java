/*
 * Adds two long number filters to SearchParams. Both read as 0 until set, and Lombok supplies
 * getters, toString and an equals/hashCode that include the superclass fields.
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
public class JusoCompanySearchParams extends SearchParams implements Serializable {
	private long regionNo,
				 groupNo;

	public void setGroupNo(long groupNo) {
		this.groupNo = groupNo;
	}

	public void setRegionNo(long regionNo) {
		this.regionNo = regionNo;
	}
}
