/*
 * Builds a response packet tagged COMPANY_MANAGE_ACC_EDIT_RESPONSE whose body is a single
 * CompanyManageAccDto, forwarded unchanged with the result code and message to the Packet
 * constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyManageAccDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_MANAGE_ACC_EDIT_RESPONSE")
public class CompanyManageAccEditResponse extends Packet<CompanyManageAccDto> implements Serializable {

  public CompanyManageAccEditResponse(String resultCode, String resultMessage, CompanyManageAccDto body) {
    super(resultCode, resultMessage, body);
  }
}
