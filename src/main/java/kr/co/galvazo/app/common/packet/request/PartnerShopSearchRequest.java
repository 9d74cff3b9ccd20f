/*
 * Request packet holding partnerCode, kindCode and name as criteria for the
 * PARTNER_SHOP_SEARCH_REQUEST service, passed to the Packet base along with a token.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "PARTNER_SHOP_SEARCH_REQUEST")
public class PartnerShopSearchRequest extends Packet<PartnerShopSearchRequest.Form> implements Serializable {

    public PartnerShopSearchRequest(String token, Form form) {
        super(token, form);
    }

    /**
     * Every field is a String, so any criterion left unset is null.
     */
    @Data
    public static class Form implements Serializable {
        private String partnerCode;
        private String kindCode;
        private String name;
    }
}
