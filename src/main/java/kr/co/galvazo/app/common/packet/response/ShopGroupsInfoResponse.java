/*
 * Shop groups lookup response packet, marked with SHOP_GROUPS_INFO_RESPONSE; its body Data holds a
 * list of ShopGroupDto.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 그룹 조회 응답 DTO
 * 
 */

@PacketInfo(serviceCode = "SHOP_GROUPS_INFO_RESPONSE") // 서비스 아이디 설정하기
public class ShopGroupsInfoResponse extends Packet<ShopGroupsInfoResponse.Data> implements Serializable {

	public ShopGroupsInfoResponse(String resultCode, String resultMessage, Data body) {
		super(resultCode, resultMessage, body);
	}

	/**
	 * Same generated members as ShopGroupsEditResponse.Data, but a separate type, so one cannot be
	 * passed as the other's body.
	 */
	@lombok.Data
	public static class Data implements Serializable {

		private List<ShopGroupDto> groups;
	}

}
