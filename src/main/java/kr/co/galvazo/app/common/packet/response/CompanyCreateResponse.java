/*
 * Builds a response packet tagged COMPANY_CREATE_RESPONSE whose body is a company summary object,
 * passed along with the result code and message to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_CREATE_RESPONSE")
public class CompanyCreateResponse extends Packet<CompanySummaryDto> implements Serializable {

    public CompanyCreateResponse(String resultCode, String resultMessage, CompanySummaryDto body) {
        super(resultCode, resultMessage, body);
    }
}
