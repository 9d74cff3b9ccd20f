/*
 * Shop creation response packet, marked with SHOP_CREATE_RESPONSE, carrying a ShopSummaryDto body
 * together with the result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 생성 응답 DTO
 * 
 */

@PacketInfo(serviceCode = "SHOP_CREATE_RESPONSE") // 서비스 아이디 설정하기
public class ShopCreateResponse extends Packet<ShopSummaryDto> implements Serializable {

	public ShopCreateResponse(String resultCode, String resultMessage, ShopSummaryDto body) {
		super(resultCode, resultMessage, body);
	}

}
