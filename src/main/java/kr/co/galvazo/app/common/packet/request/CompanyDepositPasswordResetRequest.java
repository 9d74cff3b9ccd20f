/*
 * Builds a packet that passes a session token and a form to Packet for a company deposit password
 * reset. The form holds the company number, a password and two deposit-password strings, with
 * Lombok-generated accessors, equality and toString.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_DEPOSIT_PASSWORD_RESET_REQUEST")
public class CompanyDepositPasswordResetRequest extends Packet<CompanyDepositPasswordResetRequest.Form> implements Serializable {

	public CompanyDepositPasswordResetRequest(String token, Form baseForm) {
		super(token, baseForm);
	}

	@ToString
	@EqualsAndHashCode
	@Getter @Setter
	public static class Form implements Serializable {
		private int no;
		private String pwd;
		private String depositPwd;
		private String resetDepositPwd;
	}
}
