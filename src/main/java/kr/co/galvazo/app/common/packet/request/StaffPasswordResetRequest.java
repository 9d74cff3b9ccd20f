/*
 * Token-carrying request that resets a staff member's password, with the member chosen by number.
 * As in the login form, its setters store pwd and resetPwd only in encrypted form.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_PASSWORD_RESET_REQUEST")
public class StaffPasswordResetRequest extends Packet<StaffPasswordResetRequest.Form> implements Serializable {

	public StaffPasswordResetRequest(String token, Form param) {
		super(token, param);
	}

	@Data
	public static class Form implements Serializable {
		private int no;
		private String pwd;
		private String resetPwd;

		/**
		 * This overrides Lombok's setter: each call gets the CryptoHelper through
		 * getInstance(null), and the field keeps only the encrypted result, not the text passed
		 * in.
		 */
		public void setPwd(String pwd) {
			CryptoHelper cipher = CryptoHelper.getInstance(null);
			this.pwd = cipher.encrypt(pwd);
		}

		/**
		 * Applies the same encryption as setPwd to resetPwd.
		 */
		public void setResetPwd(String resetPwd) {
			CryptoHelper cipher = CryptoHelper.getInstance(null);
			this.resetPwd = cipher.encrypt(resetPwd);
		}
	}
}
