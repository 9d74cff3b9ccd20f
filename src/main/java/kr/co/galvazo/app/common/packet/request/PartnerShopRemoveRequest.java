/*
 * Request packet naming a partner code and a shop code, tagged with its own service code; the
 * constructor forwards the token and form unchanged to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "PARTNER_SHOP_REMOVE_REQUEST")
public class PartnerShopRemoveRequest extends Packet<PartnerShopRemoveRequest.Form> implements Serializable {

    public PartnerShopRemoveRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private String partnerCode;
        private String shopCode;
    }
}
