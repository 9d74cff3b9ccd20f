/*
 * Request packet tagged with the SHOP_OTP_AUTHORIZE_REQUEST service code that carries a Form
 * holding one integer OTP value, with Lombok @Data generating the form's accessors, equals,
 * hashCode and toString.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 지점 OTP
 */
@PacketInfo(serviceCode = "SHOP_OTP_AUTHORIZE_REQUEST")
public class ShopOtpAuthorizeRequest extends Packet<ShopOtpAuthorizeRequest.Form> implements Serializable {
	/**
	 * 생성자
	 * @param form Form 객체
	 */
	public ShopOtpAuthorizeRequest(Form form) {
		// Only the form is supplied here, and both leading Packet arguments are passed as null.
		super(null, null, form);
	}

	/**
	 * Form
	 */
	@Data
	public static class Form implements Serializable {
		/**
		 * OTP번호
		 */
		private int otpVerificationCode;
	}
}
