/*
 * Adds a nested Data payload to the relay command parameters for an order intake request. The
 * payload carries a code, certkey, order id and registration date.
 */
package kr.co.galvazo.app.common.packet.request.relay;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.model.params.relay.RelayCommandParams;

// 주문접수 요청 정보
@lombok.Data
public class RelayInitOrderRequest extends RelayCommandParams implements Serializable {

	@lombok.Data
	public static class Data implements Serializable {
		private String galvazo_code;
		private String certkey;
		private String orderid;
		private Date reg_date;

	}

	public void setData(Data data) {
		this.data = data;
	}

	private Data data;
}
