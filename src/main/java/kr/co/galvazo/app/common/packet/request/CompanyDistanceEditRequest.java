/*
 * Builds a packet that carries a session token and a company's distance setting for editing. The
 * setting has a company number, its own number, a name, a maximum distance and a list of Detail
 * rows, each with a to-distance, a per-distance value and a fee.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_DISTANCE_EDIT_REQUEST")
public class CompanyDistanceEditRequest extends Packet<CompanyDistanceEditRequest.Form> implements Serializable {

	public CompanyDistanceEditRequest(String token, Form baseForm) {
		super(token, baseForm);
	}

	/**
	 * The generated equals compares the details lists element by element, using Detail's own
	 * generated equals.
	 */
	@ToString
	@EqualsAndHashCode
	@Getter @Setter
	public static class Form implements Serializable {
		private int companyNo;
		private long no;
		private String name;
		private int maxDistance;
		private List<Detail> details;
		
		@ToString
		@EqualsAndHashCode
		@Getter @Setter
		public static class Detail implements Serializable {
			private long no;
			private int toDistance;
			private int perDistance;
			private double fee;
		}
	}
}
