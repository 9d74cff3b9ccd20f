/*
 * Response packet for a partner POS shop search. The constructor forwards the result code, message
 * and a Data body to Packet, and Data holds the matched shops as a list of PartnerPosShopData
 * rows. Lombok's @Data generates the accessors for both nested classes.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_POS_SHOP_SEARCH_RESPONSE")
public class PartnerPosShopSearchResponse extends Packet<PartnerPosShopSearchResponse.Data> implements Serializable {

  public PartnerPosShopSearchResponse(String resultCode,
                                      String resultMessage,
                                      PartnerPosShopSearchResponse.Data body) {
    super(resultCode, resultMessage, body);
  }

  @lombok.Data
  public static class Data implements Serializable {
    private List<PartnerPosShopSearchResponse.PartnerPosShopData> shops;
  }

  /**
   * Each row sits beside Data rather than inside it, and holds a single address plus a bunji line
   * with no street, building or detail parts.
   */
  @lombok.Data
  public static class PartnerPosShopData implements Serializable {
    private String partnerShopCode;
    private String name;
    private String registrationNo; // 사업자 번호
    private String bossName;
    private String address;
    private String addressBunji;
    private String telNo;
  }
}
