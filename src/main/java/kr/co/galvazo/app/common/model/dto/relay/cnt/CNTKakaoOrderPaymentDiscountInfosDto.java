/*
 * Serializable Lombok holder for one discount entry, pairing a coupon name with an int discount
 * price.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import lombok.Data;

/**
 * discount_infos 의 필드
 *
 */
@Data
public class CNTKakaoOrderPaymentDiscountInfosDto implements Serializable {

	private String coupon_name;
	
	private int discount_price;
}
