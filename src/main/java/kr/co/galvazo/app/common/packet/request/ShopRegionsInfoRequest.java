package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 지점 배송 지역 리스트 요청
 */
@PacketInfo(serviceCode = "SHOP_REGIONS_INFO_REQUEST")
public class ShopRegionsInfoRequest extends Packet<ShopRegionsInfoRequest.Form> implements Serializable{
	/**
	 * 생성자
	 * @param token 토큰
	 * @param form Form 객체
	 */
	public ShopRegionsInfoRequest(String token, Form form) {
		super(token, form);
	}

	/**
	 * Form
	 */
	@Data
	public static class Form implements Serializable {
		/**
		 * 가맹점 번호
		 */
		private int shopNo;
	}
}
