/*
 * Carries a request to delete one entry from a shop's OC API settings: a token and a Form holding
 * the entry's serial number go to the Packet base under the service code in @PacketInfo.
 */
package kr.co.galvazo.app.common.packet.request.local;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "API_SHOP_SETTING_DETAIL_REMOVE_REQUEST")
public class ApiShopSettingDetailRemoveRequest extends Packet<ApiShopSettingDetailRemoveRequest.Form>
		implements Serializable {

	/**
	 * 매장별 OC API 설정 정보 내 정보 삭제 요청 Form
	 *
	 */
	@Data
	public static class Form implements Serializable {
		/**
		 * A primitive int, so an unset number reads as 0, never null.
		 */
		private int no; // 일련번호
	}

	public ApiShopSettingDetailRemoveRequest(String token, Form form) {
		super(token, form);
	}

}
