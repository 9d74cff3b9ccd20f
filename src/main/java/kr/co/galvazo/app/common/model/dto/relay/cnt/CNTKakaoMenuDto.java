/*
 * Serializable menu record carrying an identifying code, name, price, sale status, category and
 * option list, with Lombok @Data generating its accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class CNTKakaoMenuDto implements Serializable {
	/**
	 * 고유코드
	 */
	private String food_code;
	
	/**
	 * 메뉴명
	 */
	private String name;
	
	/**
	 * Held as a plain int, with no currency or unit stored alongside.
	 */
	private int price;
	
	/**
	 * 메뉴 판매상태
	 *
	 * @see kr.co.galvazo.app.common.domain.DomainType.CNTKakaoMenuStatus
	 */
	private DomainType.CNTKakaoMenuStatus status;
	
	/**
	 * 메뉴 분류
	 */
	private String collection;
	
	/**
	 * 옵션 목록
	 */
	private List<CNTKakaoMenuOptionDto> options;
}
