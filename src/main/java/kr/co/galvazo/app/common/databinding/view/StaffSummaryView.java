/*
 * Carries a staff member's number, status, id, name, roles and deposit view alongside the
 * inherited business fields.
 */
package kr.co.galvazo.app.common.databinding.view;

import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class StaffSummaryView extends BaseBisunessView {

	private int no;
	private DomainType.StaffStatus statusCode;
	private String id;
	private String name;
	/**
	 * As a Set, this holds each role at most once per staff member.
	 */
	private Set<DomainType.Role> roles;
	private DepositView depositView;
}
