/*
 * Shop regions edit response packet, marked with SHOP_REGIONS_EDIT_RESPONSE; its body Data wraps a
 * list of ShopRegionDto.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopRegionDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 지역 정보 편집 응답 패킷
 * 
 */

@PacketInfo(serviceCode = "SHOP_REGIONS_EDIT_RESPONSE") // 서비스 아이디 설정하기
public class ShopRegionsEditResponse extends Packet<ShopRegionsEditResponse.Data> implements Serializable {

	public ShopRegionsEditResponse(String resultCode, String resultMessage, Data body) {
		super(resultCode, resultMessage, body);
	}

	/**
	 * lombok.Data generates the getter, setter, equals, hashCode, toString and a no-argument
	 * constructor; regions is null until setRegions is called.
	 */
	@lombok.Data
	public static class Data  implements Serializable {

		private List<ShopRegionDto> regions;
	}

}
