/*
 * Carries an edit to a staff application. The token and a Form go to Packet, and the annotation
 * tags the packet with its service code. The Form holds the record number, the name, two phone
 * numbers, a memo and a status code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.utils.ValueUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_APPLY_EDIT_REQUEST")
public class StaffApplyEditRequest extends Packet<StaffApplyEditRequest.Form> implements Serializable {
	public StaffApplyEditRequest(String token, Form data) {
		super(token, data);
	}

	@Data
	public static class Form implements Serializable {
		private long no;

		private String name;

		private String telNo;

		private String cellNo;

		private String memo;

		private DomainType.ApplyStatusCode statusCode;

		public long getNo() {
			return no;
		}

		public String getName() {
			return name;
		}

		/**
		 * Returns the stored value passed through ValueUtils.onlyNumber rather than the raw field,
		 * so callers get the processed value; the Lombok-generated setter still stores the input
		 * unchanged.
		 */
		public String getTelNo() {
			return ValueUtils.onlyNumber(telNo);
		}

		/**
		 * Same as getTelNo: the stored cellNo is passed through ValueUtils.onlyNumber on every
		 * read.
		 */
		public String getCellNo() {
			return ValueUtils.onlyNumber(cellNo);
		}

		public String getMemo() {
			return memo;
		}

		public DomainType.ApplyStatusCode getStatusCode() {
			return statusCode;
		}
	}
}
