/*
 * Shop edit response packet, marked with SHOP_EDIT_RESPONSE; it carries a ShopSummaryDto body, the
 * same body type as ShopCreateResponse.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 편집 응답 패킷
 * 
 */

@PacketInfo(serviceCode = "SHOP_EDIT_RESPONSE") // 서비스 아이디 설정하기
public class ShopEditResponse extends Packet<ShopSummaryDto> implements Serializable {

	public ShopEditResponse(String resultCode, String resultMessage, ShopSummaryDto body) {
		super(resultCode, resultMessage, body);
	}

}
