/*
 * Builds a request to look up a shop's OC API settings, handing the Packet base a token and a Form
 * that names the shop by type and number.
 */
package kr.co.galvazo.app.common.packet.request.local;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "API_SHOP_SETTING_INFO_REQUEST")
public class ApiShopSettingInfoRequest extends Packet<ApiShopSettingInfoRequest.Form> implements Serializable {
	
	/**
	 * 매장별 OC API 설정 정보 조회 요청 Form
	 *
	 */
	@Data
	public static class Form implements Serializable {
		private String shopType; // 매장유형
		private String shopNo; // 매장번호
	}
	
	public ApiShopSettingInfoRequest(String token, Form form) {
		super(token, form);
	}

}
