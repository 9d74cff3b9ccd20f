/*
 * Serializable Lombok holder pairing a food option's name with its list of option items.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CNTKakaoOrderFoodOptionDto implements Serializable {

	private String name;
	
	private List<CNTKakaoOrderFoodOptionItemDto> items;
}
