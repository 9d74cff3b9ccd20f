/*
 * Adds a RelayOrderAcceptParams payload to the relay command parameters for an order accept
 * request.
 */
package kr.co.galvazo.app.common.packet.request.relay;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.params.relay.RelayCommandParams;
import kr.co.galvazo.app.common.model.params.relay.RelayOrderAcceptParams;
import lombok.Data;

// 주문접수 요청정보
@Data
public class RelayOrderAcceptRequest extends RelayCommandParams implements Serializable {

	public void setData(RelayOrderAcceptParams data) {
		this.data = data;
	}

	private RelayOrderAcceptParams data;

}
