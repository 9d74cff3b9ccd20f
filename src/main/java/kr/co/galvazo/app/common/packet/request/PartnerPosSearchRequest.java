/*
 * Request packet carrying name and kiupCode as search criteria for the
 * PARTNER_POS_SHOP_SEARCH_REQUEST service, handed to the Packet base together with a token.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "PARTNER_POS_SHOP_SEARCH_REQUEST")
public class PartnerPosSearchRequest extends Packet<PartnerPosSearchRequest.Form> implements Serializable {

    public PartnerPosSearchRequest(String token, Form form) {
        super(token, form);
    }

    /**
     * Lombok generates the accessors, equals, hashCode and toString, and both String fields stay
     * null until set.
     */
    @Data
    public static class Form implements Serializable {
        private String name;
        private String kiupCode;
    }
}
