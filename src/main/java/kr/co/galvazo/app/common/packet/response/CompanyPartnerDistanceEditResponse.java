/*
 * Serializable response packet carrying a CompanyDistanceDto body, tagged with its own service
 * code through the PacketInfo annotation.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyDistanceDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_PARTNER_DISTANCE_EDIT_RESPONSE")
public class CompanyPartnerDistanceEditResponse extends Packet<CompanyDistanceDto> implements Serializable {
    public CompanyPartnerDistanceEditResponse(String resultCode, String resultMessage, CompanyDistanceDto body) {
        // All three values go to the Packet constructor unchanged, and nothing here checks them
        // for null.
        super(resultCode, resultMessage, body);
    }
}
