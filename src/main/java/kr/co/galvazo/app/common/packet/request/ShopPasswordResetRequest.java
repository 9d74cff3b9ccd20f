package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 지점 비밀번호 초기화
 */
@PacketInfo(serviceCode = "SHOP_PASSWORD_RESET_REQUEST")
public class ShopPasswordResetRequest extends Packet<ShopPasswordResetRequest.Form> implements Serializable {
	/**
	 * 생성자
	 * @param token 토큰
	 * @param form Form 객체
	 */
	public ShopPasswordResetRequest(String token, Form form) {
		super(token, form);
	}

	/**
	 * Form
	 */
	@Data
	public static class Form implements Serializable {
		/**
		 * 번호
		 */
		private int no;

		/**
		 * 비밀번호
		 */
		private String pwd;

		/**
		 * 초기화 비밀번호
		 */
		private String resetPwd;

		/**
		 * 비밀번호를 암호화하여 설정
		 * @param pwd 비밀번호
		 */
		public void setPwd(String pwd) {
			CryptoHelper cryptoHelper = CryptoHelper
					.getInstance(null);
			this.pwd = cryptoHelper.encrypt(pwd);
		}

		/**
		 * 초기화 비밀번호를 암호화하여 설정
		 * @param resetPwd 초기화 비밀번호
		 */
		public void setResetPwd(String resetPwd) {
			CryptoHelper cryptoHelper = CryptoHelper
					.getInstance(null);
			this.resetPwd = cryptoHelper.encrypt(resetPwd);
		}
	}
}
