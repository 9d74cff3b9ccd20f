/*
 * Asks for the company settings of one staff member. Only an int staff number is sent with the
 * token through Packet, and a number that was never set reads as 0.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_COMPANY_SETTINGS_INFO_REQUEST")
public class StaffCompanySettingsInfoRequest extends Packet<StaffCompanySettingsInfoRequest.Form> implements Serializable {
	public StaffCompanySettingsInfoRequest(String token, Form data) {
		super(token, data);
	}

	@Data
	public static class Form implements Serializable {
		private int staffNo;

		public int getStaffNo() {
			return staffNo;
		}
	}
}
