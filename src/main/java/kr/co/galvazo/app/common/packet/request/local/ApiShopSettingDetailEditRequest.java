package kr.co.galvazo.app.common.packet.request.local;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.local.ApiShopCodesDto;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "API_SHOP_SETTING_DETAIL_EDIT_REQUEST")
public class ApiShopSettingDetailEditRequest extends Packet<ApiShopSettingDetailEditRequest.Form>
		implements Serializable {

	/**
	 * 매장별 OC API 설정 정보 내 정보 수정/등록 요청 Form
	 *
	 */
	@Data
	public static class Form implements Serializable {
		private String shopType; // 매장유형
		private String shopNo; // 매장번호
		private String shopId; // 매장ID(API별 구분)
		private List<ApiShopCodesDto> shopCodes; // 매장별 OC API 설정 상세 코드 정보
	}

	public ApiShopSettingDetailEditRequest(String token, Form form) {
		super(token, form);
	}

}
