/*
 * Shop group edit response packet, marked with SHOP_GROUP_EDIT_RESPONSE and carrying one
 * ShopGroupDto body, unlike ShopGroupsEditResponse, which wraps a list of groups.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 그룹 수정 응답 DTO
 * 
 */

@PacketInfo(serviceCode = "SHOP_GROUP_EDIT_RESPONSE") // 서비스 아이디 설정하기
public class ShopGroupEditResponse extends Packet<ShopGroupDto> implements Serializable {

	public ShopGroupEditResponse(String resultCode, String resultMessage, ShopGroupDto body) {
		super(resultCode, resultMessage, body);
	}

}
