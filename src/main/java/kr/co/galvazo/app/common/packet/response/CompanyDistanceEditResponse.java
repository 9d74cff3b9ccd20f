/*
 * Builds a response packet tagged COMPANY_DISTANCE_EDIT_RESPONSE whose body is a company distance
 * object, forwarded with the result code and message to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyDistanceDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_DISTANCE_EDIT_RESPONSE")
public class CompanyDistanceEditResponse extends Packet<CompanyDistanceDto> implements Serializable {

  public CompanyDistanceEditResponse(String resultCode, String resultMessage, CompanyDistanceDto body) {
    super(resultCode, resultMessage, body);
  }
}
