/*
 * Serializable @Data bean pairing a numeric key with message text and a
 * DomainType.MessageCustomKindCode kind.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * 커스텀 메시지
 */
@Data
public class MessageCustomDto implements Serializable {

	private long no;

	/**
	 * Unlike the primitive key, this stays null until set.
	 */
	private DomainType.MessageCustomKindCode kindCode;

	private String message;
}
