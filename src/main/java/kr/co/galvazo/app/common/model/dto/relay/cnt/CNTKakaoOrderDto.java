package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * 추가 데이터. CNT 와 카카오톡 연동
 *
 */
@Data
public class CNTKakaoOrderDto implements Serializable {

	/**
	 * CNT의 관리 pk 번호. RelayOrder.id 번호 설정
	 */
	private int relayOrderId;
	
	private int order_id;
	
	private DomainType.CNTKakaoOrderStatus status;
	
	private String new_address_base;
	
	private String old_address_base;
	
	private String address_base;
	
	private String address_detail;
	
	private String address_ri;		// 리 주소
	
	private String address_bunji;	// 번지 주소
	
	private String address_building_name; // 빌딩 이름
	
	private String address_point_x;		// 좌표 정보 X
	
	private String address_point_y;		// 좌표 정보 Y
	
	private String ordered_at;
	
	private String store_code;
	
	private String comment;
	
	private String phone_number;
	
	private String sub_phone_number;
	
	private List<CNTKakaoOrderSafePhoneNumberDto> safe_phone_number;
	
	private List<CNTKakaoOrderPaymentInfoDto> payment_info;
	
	private List<CNTKakaoOrderFoodDto> foods;
	
	public Double getAddress_point_x() {
		return FormatUtils.string2double(this.address_point_x);
	}
	
	public Double getAddress_point_y() {
		return FormatUtils.string2double(this.address_point_y);
	}
}
