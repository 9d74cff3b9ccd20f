/*
 * Status-only response packet for partner POS company status: the payload type is Void, so the
 * constructor always sends null data.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_POS_COMPANY_STATUS_RESPONSE")
public class PartnerPosCompanyStatusResponse extends Packet<Void> implements Serializable {

  public PartnerPosCompanyStatusResponse(String statusCd, String message) {
    super(statusCd, message, null);
  }
}
