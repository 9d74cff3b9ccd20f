/*
 * Adds a RelayLoginParams payload to the relay command parameters for a login request.
 */
package kr.co.galvazo.app.common.packet.request.relay;

import java.io.Serializable;

import kr.co.galvazo.app.common.model.params.relay.RelayCommandParams;
import kr.co.galvazo.app.common.model.params.relay.RelayLoginParams;
import lombok.Data;

// 로그인 요청정보
@Data
public class RelayLoginRequest extends RelayCommandParams implements Serializable {

	public void setData(RelayLoginParams data) {
		this.data = data;
	}

	private RelayLoginParams data;
}
