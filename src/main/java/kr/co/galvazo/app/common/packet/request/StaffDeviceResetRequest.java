/*
 * Asks to reset a staff member's device, identified by an int number and confirmed with a
 * password, sent with the token through Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_DEVICE_RESET_REQUEST")
public class StaffDeviceResetRequest extends Packet<StaffDeviceResetRequest.Form> implements Serializable {
	public StaffDeviceResetRequest(String token, Form data) {
		super(token, data);
	}

	@Data
	public static class Form implements Serializable {
		private int no;

		private String pwd;

		public int getNo() {
			return no;
		}

		public String getPwd() {
			return pwd;
		}

		/**
		 * Stores the CryptoHelper.encrypt result rather than the argument, so getPwd returns the
		 * encrypted form. An input that is already encrypted would be encrypted again.
		 */
		public void setPwd(String pwd) {
			CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
			this.pwd = cryptoHelper.encrypt(pwd);
		}
	}
}
