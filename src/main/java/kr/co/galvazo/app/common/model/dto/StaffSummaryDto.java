/*
 * Holds a serializable summary of one staff member: number, status, id, name, roles, kind codes
 * and a connection flag, plus nested summaries of company, staff group, order group, deposit and
 * data. Each field has a Lombok getter and a plain setter with no checks, so any field may be left
 * null or reset in any order.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.base.BaseBusinessDto;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The generated toString lists only this class's fields. Because of callSuper = true, equals and
 * hashCode also compare the BaseBusinessDto state.
 */
@ToString
@EqualsAndHashCode(callSuper = true)
public class StaffSummaryDto extends BaseBusinessDto implements Serializable {

	@Getter
	private int no;
	@Getter
	private DomainType.StaffStatus statusCode;
	@Getter
	private String id;
	@Getter
	private String name;
	@Getter
	private Set<DomainType.Role> roles;

	@Getter
	private Set<DomainType.KindCode> kindCodes;
	@Getter
	private boolean connectedYn;

	@Getter
	private CompanySummaryDto company;
	@Getter
	private StaffGroupSummaryDto group;
	@Getter
	private OrderGroupSummaryDto orderGroup;
	@Getter
	private DepositDto deposit;

	@Getter
	private DataStaffDto data;

	public void setCompany(CompanySummaryDto company) {
		this.company = company;
	}

	public void setConnectedYn(boolean connectedYn) {
		this.connectedYn = connectedYn;
	}

	public void setData(DataStaffDto data) {
		this.data = data;
	}

	public void setDeposit(DepositDto deposit) {
		this.deposit = deposit;
	}

	public void setGroup(StaffGroupSummaryDto group) {
		this.group = group;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKindCodes(Set<DomainType.KindCode> kindCodes) {
		this.kindCodes = kindCodes;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public void setOrderGroup(OrderGroupSummaryDto orderGroup) {
		this.orderGroup = orderGroup;
	}

	/**
	 * The set is stored by reference, so later changes by the caller show through here and alter
	 * equals and hashCode.
	 */
	public void setRoles(Set<DomainType.Role> roles) {
		this.roles = roles;
	}

	public void setStatusCode(DomainType.StaffStatus statusCode) {
		this.statusCode = statusCode;
	}
}
