/*
 * Request packet holding the partnerCode, shopCode, name, companyNo and companyCode of a shop
 * edit, sent under the PARTNER_SHOP_EDIT_REQUEST service code with a token.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "PARTNER_SHOP_EDIT_REQUEST")
public class PartnerShopEditRequest extends Packet<PartnerShopEditRequest.Form> implements Serializable {

    public PartnerShopEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private String partnerCode;
        private String shopCode;
        private String name;
        /**
         * As a primitive int, companyNo reads 0 when never set, not null like the String fields
         * beside it.
         */
        private int companyNo;
        private String companyCode;
    }
}
