/*
 * Login request built without a token: it passes null for the first two parent arguments and only
 * the Form. Its Form stores passwords after encrypting them with the CryptoHelper instance.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_LOGIN_REQUEST")
public class StaffLoginRequest extends Packet<StaffLoginRequest.Form> implements Serializable {

	public StaffLoginRequest(Form param) {
		super(null, null, param);
	}

	@Data
	public static class Form implements Serializable {
		private String id;
		private String pwd;
		private String resetPwd;
		private boolean deliver;
		private String deviceId;
		private String memo;

		/**
		 * This replaces the Lombok setter, so pwd holds only encrypted text and getPwd returns
		 * that. A value that is already encrypted would be encrypted a second time.
		 */
		public void setPwd(String pwd) {
			CryptoHelper cipher = CryptoHelper.getInstance(null);
			this.pwd = cipher.encrypt(pwd);
		}

		/**
		 * Works like setPwd, but for resetPwd.
		 */
		public void setResetPwd(String resetPwd) {
			CryptoHelper cipher = CryptoHelper.getInstance(null);
			this.resetPwd = cipher.encrypt(resetPwd);
		}
	}
}
