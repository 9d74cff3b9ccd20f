/*
 * Shop OTP authorization response packet, marked with SHOP_OTP_AUTHORIZE_RESPONSE; it carries a
 * ShopDetailDto body rather than the ShopSummaryDto used by the create and edit responses.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 OTP 인증 DTO
 * 
 */

@PacketInfo(serviceCode = "SHOP_OTP_AUTHORIZE_RESPONSE") // 서비스 아이디 설정하기
public class ShopOtpAuthorizeResponse extends Packet<ShopDetailDto> implements Serializable {

	public ShopOtpAuthorizeResponse(String resultCode, String resultMessage, ShopDetailDto body) {
		super(resultCode, resultMessage, body);
	}

}
