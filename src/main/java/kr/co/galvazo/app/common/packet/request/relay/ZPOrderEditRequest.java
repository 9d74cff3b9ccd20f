package kr.co.galvazo.app.common.packet.request.relay;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

// Zero Printer 접수증 처리 요청
@Data
public class ZPOrderEditRequest implements Serializable {

	@Data
	public static class Header implements Serializable {
		String serviceCode = "ZP_ORDER_EDIT_REQUEST";
		String partnerCode;

		// always reports the fixed service code, regardless of the field value
		public String getServiceCode() {
			return "ZP_ORDER_EDIT_REQUEST";
		}
	}

	@Data
	public static class Body implements Serializable {
		private int shopNo;
		private String saleNo;
		private DomainType.ProcessStatusCode processStatusCode;
	}

	private Header header;
	private Body body;
}
