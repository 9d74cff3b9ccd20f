/*
 * A request packet tagged PARTNER_POS_COMPANY_STATUS_REQUEST carrying a token and a form that
 * pairs a company number with a startYn flag.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "PARTNER_POS_COMPANY_STATUS_REQUEST")
public class PartnerPosCompanyStatusRequest extends Packet<PartnerPosCompanyStatusRequest.Form> implements Serializable {

    public PartnerPosCompanyStatusRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int companyNo;
        /**
         * Defaults to false when never set.
         */
        private boolean startYn;
    }
}
