/*
 * Serializable @Data bean for one message entry: sender and recipient numbers by role, their
 * display names, the text, a block flag and creation time.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * logs
 */
@Data
public class MessageLogDto implements Serializable {

	private long no;

	/**
	 * Each from/to number is a primitive int, so a role with no party reads as 0.
	 */
	private int fromCompanyNo;

	private int fromManagerNo;

	private int fromDeliverNo;

	private int fromShopNo;

	private int toCompanyNo;

	private int toDeliverNo;

	private int toShopNo;

	private int toStaffCompanyNo;

	private int toManagerCompanyNo;

	private String fromName;

	private String toName;

	private String message;

	/**
	 * For a primitive boolean, Lombok names the getter isBlockYn().
	 */
	private boolean blockYn;

	private Date createdDt;
}
