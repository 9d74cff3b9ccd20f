/*
 * Carries a list of CompanyRegionDto entries, in the regions field of a Lombok Data holder, as the
 * body of a Packet tagged COMPANY_REGIONS_INFO_RESPONSE.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyRegionDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_REGIONS_INFO_RESPONSE")
public class CompanyRegionsInfoResponse extends Packet<CompanyRegionsInfoResponse.Data> implements Serializable {
    public CompanyRegionsInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Null unless set; Lombok supplies getRegions and setRegions.
         */
        private List<CompanyRegionDto> regions;
    }
}
