/*
 * Builds a packet tagged COMPANY_PARTNER_DISTANCES_INFO_REQUEST whose Form pairs a companyNo with
 * a partnerCode, both handed with the auth token to Packet's constructor.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(
    serviceCode = "COMPANY_PARTNER_DISTANCES_INFO_REQUEST"
)
public class CompanyPartnerDistancesInfoRequest extends Packet<CompanyPartnerDistancesInfoRequest.Form> implements Serializable {

    public CompanyPartnerDistancesInfoRequest(String authToken, Form data) {

        super(authToken, data);

    }

    @Data
    public static class Form implements Serializable {

        private int companyNo;
        /**
         * Unlike companyNo, this String defaults to null when unset.
         */
        private String partnerCode;

    }

}
