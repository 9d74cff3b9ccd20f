/*
 * Status-only response packet for a partner order change: the payload type is Void and the
 * constructor always passes null data.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_ORDER_CHANGE_RESPONSE")
public class PartnerOrderChangeResponse extends Packet<Void> implements Serializable {

  public PartnerOrderChangeResponse(String statusCd, String message) {
    super(statusCd, message, null);
  }
}
