/*
 * Carries a token string plus numeric, enum, name, role and time fields in a serializable bean.
 * Lombok generates a setter for every field, a getter for each field and toString.
 */
package kr.co.galvazo.app.common.model.foundation;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class TokenInfo implements Serializable {
	private @Getter String token;

	private @Getter int no;
	private @Getter int companyNo;
	private @Getter DomainType.ActorType actorType;
	private @Getter DomainType.CompanyKind companyKind;

	private @Getter Set<DomainType.Role> staffRoles;
	/**
	 * Each integer key maps to its own set of roles.
	 */
	private @Getter Map<Integer, Set<DomainType.Role>> companyRoles;

	private @Getter String companyName;
	private @Getter String staffName;
	private @Getter String shopName;

	private @Getter long loginTime;
}
