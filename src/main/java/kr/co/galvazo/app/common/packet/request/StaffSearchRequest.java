/*
 * Token-carrying staff search request. Unlike the other requests here, it uses the shared
 * StaffSearchParams type as its payload instead of a nested Form.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.StaffSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_SEARCH_REQUEST")
public class StaffSearchRequest extends Packet<StaffSearchParams> implements Serializable {

	public StaffSearchRequest(String token, StaffSearchParams param) {
		super(token, param);
	}
}
