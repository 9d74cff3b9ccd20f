package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

/**
 * 지점 배송 지역 설정 요청
 */
@PacketInfo(serviceCode = "SHOP_REGIONS_EDIT_REQUEST")
public class ShopRegionsEditRequest extends Packet<ShopRegionsEditRequest.Form> implements Serializable {
	/**
	 * 생성자
	 * @param token 토큰
	 * @param form Form 객체
	 */
	public ShopRegionsEditRequest(String token, Form form) {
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

		/**
		 * 지역 목록
		 */
		private List<RegionForm> regions;

		/**
		 * RegionForm
		 */
		@Data
		public static class RegionForm implements Serializable {
			/**
			 * 번호
			 */
			private long no;

			/**
			 * 업체 지역번호
			 */
			private long companyRegionNo;

			/**
			 * 배송 수수료
			 */
			private double fee;

			/**
			 * 거부 여부
			 */
			private boolean reject;

			/**
			 * 배송업체정산단위
			 */
			private DomainType.FeeUnit orderDeliverCompanyFeeUnit;

			/**
			 * 배송업체 수수료
			 */
			private double orderDeliverCompanyFee;
		}
	}
}
