/*
 * Builds a response packet tagged COMPANY_EDIT_RESPONSE whose body is a company summary object,
 * forwarded with the result code and message to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_EDIT_RESPONSE")
public class CompanyEditResponse extends Packet<CompanySummaryDto> implements Serializable {

  public CompanyEditResponse(String resultCode, String resultMessage, CompanySummaryDto body) {
    super(resultCode, resultMessage, body);
  }
}
