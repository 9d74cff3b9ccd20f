/*
 * Shop withdrawal password reset response packet, marked with SHOP_DEPOSIT_PASSWORD_RESET_RESPONSE
 * and carrying no body.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 지점 출금 비밀번호 초기화 응답 패킷
 * 
 */

@PacketInfo(serviceCode = "SHOP_DEPOSIT_PASSWORD_RESET_RESPONSE") // 서비스 아이디 설정하기
public class ShopDepositPasswordResetResponse extends Packet<Void> implements Serializable {

	/**
	 * Typed as Packet<Void>, so only the result code and message are supplied and the body is
	 * always passed as null.
	 */
	public ShopDepositPasswordResetResponse(String resultCode, String resultMessage) {
		super(resultCode, resultMessage, null);
	}

}
