/*
 * Response packet for partner order information that carries its payload as an untyped org.json
 * JSONObject, handed to the Packet constructor with status and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

import org.json.JSONObject;

@PacketInfo(serviceCode = "PARTNER_ORDER_INFO_RESPONSE")
public class PartnerOrderInfoResponse extends Packet<JSONObject> implements Serializable {

  public PartnerOrderInfoResponse(String statusCd, String message, JSONObject data) {
    super(statusCd, message, data);
  }
}
