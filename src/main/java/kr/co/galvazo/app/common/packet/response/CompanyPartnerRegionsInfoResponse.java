/*
 * Carries a list of CompanyPartnerRegionDto entries, held in the regions field of a Lombok Data
 * holder, as the body of a Packet tagged COMPANY_PARTNER_REGIONS_INFO_RESPONSE.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyPartnerRegionDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_PARTNER_REGIONS_INFO_RESPONSE")
public class CompanyPartnerRegionsInfoResponse extends Packet<CompanyPartnerRegionsInfoResponse.Data> implements Serializable {
    public CompanyPartnerRegionsInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Null unless set, as the class declares no initializer.
         */
        private List<CompanyPartnerRegionDto> regions;
    }
}
