/*
 * Refresh request that carries only a token: its payload type is Void and the constructor passes
 * null as the param, so there is no Form to fill.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_REFRESH_REQUEST")
public class StaffRefreshRequest extends Packet<Void> implements Serializable {

	public StaffRefreshRequest(String token) {
		super(token, null);
	}
}
