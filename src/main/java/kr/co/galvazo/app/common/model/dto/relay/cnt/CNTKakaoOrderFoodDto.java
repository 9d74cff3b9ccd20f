/*
 * Serializable Lombok data holder for one ordered food, carrying its code, name, unit price,
 * amount and option groups.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CNTKakaoOrderFoodDto implements Serializable {

	private String food_code;		
	
	private String name;
	
	private int unit_price;
	
	private int amount;
	
	private List<CNTKakaoOrderFoodOptionDto> options;
}
