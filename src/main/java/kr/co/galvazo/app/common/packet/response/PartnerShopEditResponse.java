/*
 * Response packet for a partner shop edit, passing the result code, message and a PartnerShopDto
 * body straight to Packet with no fields of its own.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.PartnerShopDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_SHOP_EDIT_RESPONSE")
public class PartnerShopEditResponse extends Packet<PartnerShopDto> implements Serializable {

  public PartnerShopEditResponse(String resultCode, String resultMessage, PartnerShopDto body) {
    super(resultCode, resultMessage, body);
  }
}
