package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for both fields.
 */
@Data
public class CNTKakaoHeaderDto implements Serializable {
	/**
	 * 결과 코드
	 */
	private String code;
	
	/**
	 * 요청 성공 여부에 대한 메세지
	 */
	private String message;
}
