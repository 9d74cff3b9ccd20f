/*
 * Carries filters for searching location log records on top of the SearchParams fields. They are a
 * from/to date range, a longitude and latitude pair with a radius value, and company, staff and
 * shop numbers. Lombok generates getters, toString and an equals/hashCode that also compares
 * superclass state, while each setter is written out.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class LocationLogSearchParams extends SearchParams implements Serializable {
	private Date searchFromDt,
			 	 searchToDt;
	
	/**
	 * Primitive doubles default to 0.0, so an unset pair reads as 0.0, 0.0 rather than null.
	 */
	private double aboutLng,
				   aboutLat;
	
	private int aboutRadius,
				companyNo,
				staffNo,
				shopNo;

	public void setAboutLat(double aboutLat) {
		this.aboutLat = aboutLat;
	}

	public void setAboutLng(double aboutLng) {
		this.aboutLng = aboutLng;
	}

	public void setAboutRadius(int aboutRadius) {
		this.aboutRadius = aboutRadius;
	}

	public void setCompanyNo(int companyNo) {
		this.companyNo = companyNo;
	}

	public void setSearchFromDt(Date searchFromDt) {
		this.searchFromDt = searchFromDt;
	}

	public void setSearchToDt(Date searchToDt) {
		this.searchToDt = searchToDt;
	}

	public void setShopNo(int shopNo) {
		this.shopNo = shopNo;
	}

	public void setStaffNo(int staffNo) {
		this.staffNo = staffNo;
	}
}
