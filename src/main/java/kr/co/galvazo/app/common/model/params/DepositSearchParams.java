/*
 * Carries optional filter values for searching deposit log records on top of the shared
 * SearchParams fields. Lombok generates the getters, toString, and an equals/hashCode that also
 * compares the superclass state. The setters are written by hand, so a caller or binder fills the
 * fields one at a time.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class DepositSearchParams extends SearchParams implements Serializable {
	private Date searchFromDt,
			 	 searchToDt;
	
	/**
	 * These primitive numbers default to 0 until their setter runs, whereas the Date, String and
	 * enum fields default to null.
	 */
	private int  tranCompanyNo,
				 companyNo,
				 staffNo,
				 shopNo;
	
	private long orderNo;
	
	private String fromName,
				   toName;
	
	/**
	 * Boxed Boolean, so an unset value stays null and is distinct from an explicit false.
	 */
	private Boolean borrowYn;
	
	private DomainType.DepositLogKind  kindCode;

	public void setBorrowYn(Boolean borrowYn) {
		this.borrowYn = borrowYn;
	}

	public void setCompanyNo(int companyNo) {
		this.companyNo = companyNo;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public void setKindCode(DomainType.DepositLogKind kindCode) {
		this.kindCode = kindCode;
	}

	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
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

	public void setToName(String toName) {
		this.toName = toName;
	}

	public void setTranCompanyNo(int tranCompanyNo) {
		this.tranCompanyNo = tranCompanyNo;
	}
}
