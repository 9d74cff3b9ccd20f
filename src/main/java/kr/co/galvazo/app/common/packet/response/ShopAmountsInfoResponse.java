/*
 * Shop fee lookup response packet, marked with SHOP_AMOUNTS_INFO_RESPONSE; its body Data wraps a
 * list of AmountDto.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.AmountDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 가맹점 요금 조회 응답 패킷
 * 
 */

@PacketInfo(serviceCode = "SHOP_AMOUNTS_INFO_RESPONSE") // 서비스 아이디 설정하기
public class ShopAmountsInfoResponse extends Packet<ShopAmountsInfoResponse.Data> implements Serializable {
	
	public ShopAmountsInfoResponse(String resultCode, String resultMessage, Data body) {
		super(resultCode, resultMessage, body);
	}

	/**
	 * lombok.Data supplies the getter, setter, equals, hashCode, toString and a no-argument
	 * constructor; amounts stays null until setAmounts is called.
	 */
	@lombok.Data
	public static class Data implements Serializable {

		private List<AmountDto> amounts;
	}

}
