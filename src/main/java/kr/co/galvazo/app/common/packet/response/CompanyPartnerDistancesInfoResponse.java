/*
 * Response packet, registered under its service code, whose body carries a list of company-partner
 * distance records alongside the result code and message held by the generic packet base.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyPartnerDistanceDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_PARTNER_DISTANCES_INFO_RESPONSE")
public class CompanyPartnerDistancesInfoResponse extends Packet<CompanyPartnerDistancesInfoResponse.Data> implements Serializable {
    public CompanyPartnerDistancesInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Stays null until a setter assigns it.
         */
        private List<CompanyPartnerDistanceDto> distances;

    }
}
