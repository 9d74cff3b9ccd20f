/*
 * Response packet for a partner shop search. The constructor forwards the result code, message and
 * a Data body to Packet, and Data holds the list of matched shops. Each PartnerShopData row is
 * nested inside Data and carries identity, owner, phone and a split address, with Lombok's @Data
 * supplying the accessors.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_SHOP_SEARCH_RESPONSE")
public class PartnerShopSearchResponse extends Packet<PartnerShopSearchResponse.Data>
    implements Serializable {

  public PartnerShopSearchResponse(String resultCode,
                                   String resultMessage,
                                   PartnerShopSearchResponse.Data data) {
    super(resultCode, resultMessage, data);
  }

  @lombok.Data
  public static class Data implements Serializable {
    private List<PartnerShopSearchResponse.Data.PartnerShopData> shops;

    @lombok.Data
    public static class PartnerShopData implements Serializable {
      private String partnerShopCode;
      private String name;
      private String bossName;
      private String registrationNo; // 사업자 번호
      private String telNo;
      /**
       * The address arrives as five separate strings (address, bunji, detail, street and
       * building), and nothing here joins them into one value.
       */
      private String address;
      private String addressBunji;
      private String addressDetail;
      private String addressStreet;
      private String addressBuilding;
    }
  }
}
