/*
 * Returns one CompanyRegionDto as the Packet body under COMPANY_REGION_REMOVE_RESPONSE, with the
 * same body type as the edit response, so only the class and service code differ.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyRegionDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_REGION_REMOVE_RESPONSE")
public class CompanyRegionRemoveResponse extends Packet<CompanyRegionDto> implements Serializable {
    public CompanyRegionRemoveResponse(String resultCode, String resultMessage, CompanyRegionDto body) {
        super(resultCode, resultMessage, body);
    }
}
