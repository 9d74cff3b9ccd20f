/*
 * Response packet listing partner shops. The constructor forwards the result code, message and a
 * Data body to Packet. Data wraps a list of the shared PartnerShopDto rather than a row type of
 * its own, so any change to that DTO changes this payload too.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.PartnerShopDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_SHOPS_INFO_RESPONSE")
public class PartnerShopsInfoResponse extends Packet<PartnerShopsInfoResponse.Data>
    implements Serializable {

  public PartnerShopsInfoResponse(String resultCode,
                                  String resultMessage,
                                  PartnerShopsInfoResponse.Data data) {
    super(resultCode, resultMessage, data);
  }

  @lombok.Data
  public static class Data implements Serializable {
    private List<PartnerShopDto> shops;
  }
}
