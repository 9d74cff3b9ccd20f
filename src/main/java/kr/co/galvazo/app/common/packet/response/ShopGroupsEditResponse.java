/*
 * Shop groups edit response packet, marked with SHOP_GROUPS_EDIT_RESPONSE; its body Data wraps a
 * list of ShopGroupDto, the same shape as ShopGroupsInfoResponse.Data.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 그룹 편집 응답 DTO
 * 
 */

@PacketInfo(serviceCode = "SHOP_GROUPS_EDIT_RESPONSE") // 서비스 아이디 설정하기
public class ShopGroupsEditResponse extends Packet<ShopGroupsEditResponse.Data> implements Serializable {

	public ShopGroupsEditResponse(String resultCode, String resultMessage, Data body) {
		super(resultCode, resultMessage, body);
	}

	/**
	 * lombok.Data generates the getter, setter, equals, hashCode, toString and a no-argument
	 * constructor; groups is null until setGroups is called.
	 */
	@lombok.Data
	public static class Data implements Serializable {

		private List<ShopGroupDto> groups;
	}

}
