/*
 * Packages a token and a Form under the annotated service code; the Form carries only a region
 * number.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "COMPANY_PARTNER_REGION_REMOVE_REQUEST")
public class CompanyPartnerRegionRemoveRequest extends Packet<CompanyPartnerRegionRemoveRequest.Form> implements Serializable {

    public CompanyPartnerRegionRemoveRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * Primitive long, so a missing value is 0, never null.
         */
        private long no;
    }
}
