/*
 * Requests removal of one staff member's settings for one company, keyed by int staff and company
 * numbers and sent with the token through Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_COMPANY_SETTING_REMOVE_REQUEST")
public class StaffCompanySettingRemoveRequest extends Packet<StaffCompanySettingRemoveRequest.Form> implements Serializable {
	public StaffCompanySettingRemoveRequest(String token, Form data) {
		super(token, data);
	}

	@Data
	public static class Form implements Serializable {
		/**
		 * Both numbers are primitives, so a field that was never set reads as 0 rather than null.
		 */
		private int staffNo;

		private int companyNo;

		public int getStaffNo() {
			return staffNo;
		}

		public int getCompanyNo() {
			return companyNo;
		}
	}
}
