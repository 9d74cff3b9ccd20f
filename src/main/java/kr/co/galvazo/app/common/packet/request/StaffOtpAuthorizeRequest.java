/*
 * Defines the packet for a staff OTP authorization request, carrying a Form that holds the numeric
 * verification code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_OTP_AUTHORIZE_REQUEST")
public class StaffOtpAuthorizeRequest extends Packet<StaffOtpAuthorizeRequest.Form> implements Serializable {

	public StaffOtpAuthorizeRequest(Form param) {
		// Only the payload form is supplied; both leading Packet constructor arguments are passed
		// as null.
		super(null, null, param);
	}

	@Data
	public static class Form implements Serializable {
		private int otpVerificationCode;
	}
}
