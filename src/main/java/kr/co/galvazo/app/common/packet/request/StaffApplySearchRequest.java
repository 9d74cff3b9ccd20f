/*
 * Request packet carrying a token and StaffApplySearchParams, labelled with the
 * STAFF_APPLY_SEARCH_REQUEST service code; it declares nothing beyond its constructor.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.StaffApplySearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_APPLY_SEARCH_REQUEST")
public class StaffApplySearchRequest extends Packet<StaffApplySearchParams> implements Serializable {
	/**
	 * Both arguments go unchanged to the Packet constructor, with no checks here.
	 */
	public StaffApplySearchRequest(String token, StaffApplySearchParams data) {
		super(token, data);
	}
}
