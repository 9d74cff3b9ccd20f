/*
 * Returns one CompanyPartnerRegionDto as the Packet body under
 * COMPANY_PARTNER_REGION_EDIT_RESPONSE; it shares that body type with the region remove response,
 * so only the class and its service code set them apart.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyPartnerRegionDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_PARTNER_REGION_EDIT_RESPONSE")
public class CompanyPartnerRegionEditResponse extends Packet<CompanyPartnerRegionDto> implements Serializable {
    public CompanyPartnerRegionEditResponse(String resultCode, String resultMessage, CompanyPartnerRegionDto body) {
        super(resultCode, resultMessage, body);
    }
}
