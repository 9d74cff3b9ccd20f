/*
 * Response packet for a partner shop removal, passing the result code, message and a
 * PartnerShopDto body straight to Packet with no fields of its own.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.PartnerShopDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_SHOP_REMOVE_RESPONSE")
public class PartnerShopRemoveResponse extends Packet<PartnerShopDto> implements Serializable {

  public PartnerShopRemoveResponse(String resultCode, String resultMessage, PartnerShopDto body) {
    super(resultCode, resultMessage, body);
  }
}
