package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CNTKakaoMenuOptionDto implements Serializable {
	/**
	 * 옵션 고유코드
	 */
	private String id;
	
	/**
	 * 옵션명
	 */
	private String name;
	
	/**
	 * 해당 옵션 선택 필수 여부
	 */
	private boolean required;
	
	/**
	 * 해당 옵션의 다중 선택 가능 여부
	 */
	private boolean multi_selectable;
	
	/**
	 * 해당 옵션에서 최소 필수 선택 갯수
	 */
	private int min_select_count;
	
	/**
	 * 해당 옵션에서 최대로 다중 선택이 가능한 갯수
	 */
	private int max_select_count;
	
	/**
	 * 수량 표시 노출 여부
	 */
	private boolean countable;
	
	/**
	 * 옵션 항목 목록
	 */
	private List<CNTKakaoMenuOptionItemDto> items;
}
