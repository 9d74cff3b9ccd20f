/*
 * Serializable record of one deposit log entry that pairs a from side and a to side, each with
 * company, staff and shop numbers, a name and several price amounts, plus an order number, memo,
 * borrow flag and kind code; Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * equals and hashCode are built from every field, so two entries with identical values compare
 * equal.
 */
@Data
public class DepositLogDto implements Serializable{
	private long no;
	private Date createdDt;
	private int fromCompanyNo;
	private int fromStaffNo;
	private int fromShopNo;
	private String fromName;
	private double fromPrice;
	private double fromTotalPrice;
	private double fromBorrowPrice;
	private double fromTotalBorrowPrice;
	private double fromReadyManagePrice;
	private double fromTotalReadyManagePrice;
	private double fromReadyDeliveryPrice;
	private double fromTotalReadyDeliveryPrice;
	private int toCompanyNo;
	private int toStaffNo;
	private int toShopNo;
	private String toName;
	private double toPrice;
	private double toTotalPrice;
	private double toBorrowPrice;
	private double toTotalBorrowPrice;
	private double toReadyManagePrice;
	private double toTotalReadyManagePrice;
	private double toReadyDeliveryPrice;
	private double toTotalReadyDeliveryPrice;
	private double defaultPrice;
	private long orderNo;
	private String memo;
	/**
	 * Lombok names this boolean's getter isBorrowYn.
	 */
	private boolean borrowYn;
	private DomainType.DepositLogKind kindCode;
}
