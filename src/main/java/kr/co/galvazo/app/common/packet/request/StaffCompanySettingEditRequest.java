/*
 * Carries a staff member's role settings within one company. The Form pairs int staff and company
 * numbers with a set of roles and is handed with the token to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_COMPANY_SETTING_EDIT_REQUEST")
public class StaffCompanySettingEditRequest extends Packet<StaffCompanySettingEditRequest.Form> implements Serializable {
	public StaffCompanySettingEditRequest(String token, Form data) {
		super(token, data);
	}

	@Data
	public static class Form implements Serializable {
		private int staffNo;

		private int companyNo;

		/**
		 * The getter returns this set itself, not a copy, so changes a caller makes to it show up
		 * in the form.
		 */
		private Set<DomainType.Role> roles;

		public int getStaffNo() {
			return staffNo;
		}

		public int getCompanyNo() {
			return companyNo;
		}

		public Set<DomainType.Role> getRoles() {
			return roles;
		}
	}
}
