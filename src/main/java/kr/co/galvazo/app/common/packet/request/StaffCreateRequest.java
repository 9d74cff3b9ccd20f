/*
 * Carries the data for creating a staff member. The Form adds a company number, status, id, name,
 * roles, kind codes and two group numbers to the fields it inherits from BaseBusinessForm.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.form.base.BaseBusinessForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "STAFF_CREATE_REQUEST")
public class StaffCreateRequest extends Packet<StaffCreateRequest.Form> implements Serializable {
	public StaffCreateRequest(String token, Form data) {
		super(token, data);
	}

	/**
	 * With no hand-written accessors, Lombok generates every getter and setter. callSuper makes
	 * equals and hashCode also compare the BaseBusinessForm part.
	 */
	@Data
	@EqualsAndHashCode(callSuper = true)
	public static class Form extends BaseBusinessForm implements Serializable {
		private int companyNo;

		private DomainType.StaffStatus statusCode;

		private String id;

		private String name;

		private Set<DomainType.Role> roles;

		private Set<DomainType.KindCode> kindCodes;

		private long groupNo;

		private long orderGroupNo;
	}
}
