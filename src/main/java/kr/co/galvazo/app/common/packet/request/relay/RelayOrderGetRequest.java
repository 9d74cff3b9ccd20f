/*
 * The outer class has no fields and only holds Form. Form carries the request by adding a
 * RelayCommonOrderParams payload to the relay command parameters.
 */
package kr.co.galvazo.app.common.packet.request.relay;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.params.relay.RelayCommandParams;
import kr.co.galvazo.app.common.model.params.relay.RelayCommonOrderParams;
import lombok.Data;

// 주문중 요청정보
public class RelayOrderGetRequest implements Serializable {

	@Data
	public static class Form extends RelayCommandParams implements Serializable {

		public void setData(RelayCommonOrderParams data) {
			this.data = data;
		}

		private RelayCommonOrderParams data;
	}
}
