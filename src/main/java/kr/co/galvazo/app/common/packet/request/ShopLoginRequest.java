package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 지점 로그인
 */
@PacketInfo(serviceCode = "SHOP_LOGIN_REQUEST")
public class ShopLoginRequest extends Packet<ShopLoginRequest.Form> implements Serializable {
	/**
	 * 생성자
	 * @param form Form 객체
	 */
	public ShopLoginRequest(Form form) {
		super(null, null, form);
	}

	/**
	 * Form
	 */
	@Data
	public static class Form implements Serializable {
		/**
		 * 아이디
		 */
		private String id;

		/**
		 * 패스워드
		 */
		private String pwd;

		/**
		 * 초기화 비밀번호
		 */
		private String resetPwd;
		
		/**
		 * 메모
		 */
		private String memo;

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
		 * @param pwd 초기화 비밀번호
		 */
		public void setResetPwd(String pwd) {
			CryptoHelper cryptoHelper = CryptoHelper
					.getInstance(null);
			this.resetPwd = cryptoHelper.encrypt(pwd);
		}
	}
}
