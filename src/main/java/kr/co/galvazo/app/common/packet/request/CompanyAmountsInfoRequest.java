/*
 * Request packet that carries a single companyNo under service code COMPANY_AMOUNTS_INFO_REQUEST
 * and passes token and form to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "COMPANY_AMOUNTS_INFO_REQUEST")
public class CompanyAmountsInfoRequest extends Packet<CompanyAmountsInfoRequest.Form> implements Serializable {

    @Data
    public static class Form implements Serializable {
        /**
         * Primitive int, so an unset company number reads as 0, never null.
         */
        private int companyNo;
    }

    public CompanyAmountsInfoRequest(String token, Form form) {
        super(token, form);
    }
}
