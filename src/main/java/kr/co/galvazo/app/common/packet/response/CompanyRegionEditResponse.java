/*
 * Returns one CompanyRegionDto as the Packet body under COMPANY_REGION_EDIT_RESPONSE, forwarding
 * result code, message and body to Packet unchanged; the remove response uses the same body type.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyRegionDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_REGION_EDIT_RESPONSE")
public class CompanyRegionEditResponse extends Packet<CompanyRegionDto> implements Serializable {
    public CompanyRegionEditResponse(String resultCode, String resultMessage, CompanyRegionDto body) {
        super(resultCode, resultMessage, body);
    }
}
