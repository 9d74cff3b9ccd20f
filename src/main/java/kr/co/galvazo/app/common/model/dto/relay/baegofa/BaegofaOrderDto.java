/*
 * Holds one relay order as a plain bean: shop details, order and delivery details, prices, two
 * separate status strings and a nested menu list. Lombok @Data generates the accessors, equals and
 * hashCode, so getters keep the snake_case names, such as getShop_code().
 */
package kr.co.galvazo.app.common.model.dto.relay.baegofa;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BaegofaOrderDto implements Serializable {

	// ------------------------------- 매장정보
	// -----------------------------

	private String shop_code;
	private String shop_name;
	private String shop_phone;
	private String shop_addr;
	private double shop_lat;
	private double shop_lon;
	
	
	// ------------------------------- order 정보
	// -----------------------------

	private String order_code;
	private String order_seq;
	private String order_dtm;
	
	private String delivery_type;
	private String delivery_phone;
	private String delivery_addr;
	private String delivery_addr_detail;
	/**
	 * Coordinates are primitives that default to 0.0 when unset, so a missing location reads as a
	 * real zero value.
	 */
	private double delivery_lat;
	private double delivery_lon;
	
	private String order_memo;
	private String pay_type;
	
	/**
	 * Amounts are whole ints, so an unset amount reads as 0.
	 */
	private int delivery_price;
	private int visit_price;
	private int total_price;		// 전체결제금액
	
	
	// 주문 상태
	private String order_status;
	
	
	// 상태
	private String status;
	
	private List<BaegofaMenuDto> menu_list;		// 메뉴리스트
	
}
