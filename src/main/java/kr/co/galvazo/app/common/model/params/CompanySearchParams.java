/*
 * Extends the inherited search parameters with an integer key, strings, enum code sets and a flag.
 * Lombok generates the accessors.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.params.base.BaseCompanyParentSearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class CompanySearchParams extends BaseCompanyParentSearchParams implements Serializable {
	private @Getter int no;
	private @Getter String searchValue;
	/**
	 * The enum-code fields hold sets, so a duplicate code appears only once.
	 */
	private @Getter Set<DomainType.CompanyKind> kindCodes;
	private @Getter Set<DomainType.CompanyStatus> statusCodes;
	private @Getter String name;
	private @Getter String bankCode;
	private @Getter String bankAccountNo;
	/**
	 * For a primitive boolean, Lombok names the getter isConnectedYn, not getConnectedYn.
	 */
	private @Getter boolean connectedYn;
}
