/*
 * Serializable holder of a name, amount and unit price; Lombok generates accessors.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import lombok.Data;

@Data
public class CNTKakaoOrderFoodOptionItemDto implements Serializable {

	private String name;
	
	private int amount;
	
	/**
	 * Lombok names this field's accessors getUnit_price and setUnit_price.
	 */
	private int unit_price;
}
