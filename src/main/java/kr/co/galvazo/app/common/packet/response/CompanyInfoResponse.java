/*
 * Builds a response packet tagged COMPANY_INFO_RESPONSE whose body is a company detail object,
 * forwarded with the result code and message to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_INFO_RESPONSE")
public class CompanyInfoResponse extends Packet<CompanyDetailDto> implements Serializable {

  public CompanyInfoResponse(String resultCode, String resultMessage, CompanyDetailDto body) {
    super(resultCode, resultMessage, body);
  }
}
