/*
 * Packages a token and a Form under the annotated service code; the Form holds only a company
 * number and a partner code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "COMPANY_PARTNER_REGIONS_INFO_REQUEST")
public class CompanyPartnerRegionsInfoRequest extends Packet<CompanyPartnerRegionsInfoRequest.Form> implements Serializable {

    public CompanyPartnerRegionsInfoRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * An int, so it defaults to 0 when unset.
         */
        private int companyNo;
        private String partnerCode;
    }
}
