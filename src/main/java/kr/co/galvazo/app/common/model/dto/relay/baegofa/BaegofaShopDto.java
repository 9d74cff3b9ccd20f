/*
 * Holds one shop's relay profile: contact, location, ordering flag, hours, working days, delivery
 * method and menu list, with Lombok generating the accessors.
 */
package kr.co.galvazo.app.common.model.dto.relay.baegofa;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BaegofaShopDto implements Serializable {

	private String shop_code;		// 매장번호
	private String shop_name;		// 매장명
	private String shop_phone;		// 매장전화번호
	private String shop_addr;		// 매장주소
										
	/**
	 * Float here, unlike the double coordinates in the order bean, so precision is lower.
	 */
	private float shop_lat;			// 매장위도
										
	private float shop_lon;			// 매장경도
	private String ord_enb;			// 주문여부
										
	private String shop_start_time;	// 오픈시간
	private String hop_ned_time;	// 마감시간
	private String open_weekdays;	// 영업일
	private String deliver_method;	// 배달방법
	
	
	private List<BaegofaMenuDto> menu_list; // 메뉴리스트
}
