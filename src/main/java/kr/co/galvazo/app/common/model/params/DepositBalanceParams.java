/*
 * Adds date bounds and several integer numbers to the inherited search parameters in a
 * serializable bean.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class DepositBalanceParams extends SearchParams implements Serializable {
	private @Getter Date searchFromDt;
	private @Getter Date searchToDt;
	/**
	 * Primitive ints default to 0, so an unset number looks the same as an explicit 0.
	 */
	private @Getter int tranCompanyNo;
	private @Getter int companyNo;
	private @Getter int staffNo;
	
	private @Getter int shopNo;
}
