package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class CNTKakaoMenuOptionItemDto implements Serializable {
	/**
	 * 옵션 항목 고유코드
	 */
	private String id;

	/**
	 * 옵션 항목명
	 */
	private String name;

	/**
	 * 옵션 항목 가격
	 */
	private int price;

	/**
	 * 옵션 항목 판매상태
	 *
	 * @see kr.co.galvazo.app.common.domain.DomainType.CNTKakaoMenuStatus
	 */
	private DomainType.CNTKakaoMenuStatus status;
}
