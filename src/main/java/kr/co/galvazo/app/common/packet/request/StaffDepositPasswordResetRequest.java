/*
 * Asks to reset a staff member's deposit password. It sends an int number, the account password,
 * the current deposit password and the new one. Each of the three password setters stores the
 * result of CryptoHelper.encrypt instead of the given text. Values set through them are therefore
 * held encrypted, and the getters return them exactly as stored.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_DEPOSIT_PASSWORD_RESET_REQUEST")
public class StaffDepositPasswordResetRequest extends Packet<StaffDepositPasswordResetRequest.Form> implements Serializable {
	public StaffDepositPasswordResetRequest(String token, Form data) {
		super(token, data);
	}

	@Data
	public static class Form implements Serializable {
		private int no;

		private String pwd;

		private String depositPwd;

		private String resetDepositPwd;

		public int getNo() {
			return no;
		}

		public String getPwd() {
			return pwd;
		}

		public String getDepositPwd() {
			return depositPwd;
		}

		public String getResetDepositPwd() {
			return resetDepositPwd;
		}

		/**
		 * A value that is already encrypted gets encrypted a second time, so callers must pass
		 * plain text. The helper is fetched with a null argument on every call, and the other two
		 * setters work the same way.
		 */
		public void setPwd(String pwd) {
			CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
			this.pwd = cryptoHelper.encrypt(pwd);
		}

		public void setDepositPwd(String depositPwd) {
			CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
			this.depositPwd = cryptoHelper.encrypt(depositPwd);
		}

		public void setResetDepositPwd(String resetDepositPwd) {
			CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
			this.resetDepositPwd = cryptoHelper.encrypt(resetDepositPwd);
		}
	}
}
