/*
 * Shop refresh response packet, marked with SHOP_REFRESH_RESPONSE; it carries a ShopDetailDto
 * body, the same body type as ShopOtpAuthorizeResponse.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 정보 새로고침 응답 패킷
 * 
 */

@PacketInfo(serviceCode = "SHOP_REFRESH_RESPONSE") // 서비스 아이디 설정하기
public class ShopRefreshResponse extends Packet<ShopDetailDto> implements Serializable {

	public ShopRefreshResponse(String resultCode, String resultMessage, ShopDetailDto body) {
		super(resultCode, resultMessage, body);
	}

}
