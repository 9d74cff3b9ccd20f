/*
 * Returns one CompanyPartnerRegionDto as the Packet body under
 * COMPANY_PARTNER_REGION_REMOVE_RESPONSE, forwarding result code, message and body to the Packet
 * constructor as given.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyPartnerRegionDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_PARTNER_REGION_REMOVE_RESPONSE")
public class CompanyPartnerRegionRemoveResponse extends Packet<CompanyPartnerRegionDto> implements Serializable {
    public CompanyPartnerRegionRemoveResponse(String resultCode, String resultMessage, CompanyPartnerRegionDto body) {
        super(resultCode, resultMessage, body);
    }
}
