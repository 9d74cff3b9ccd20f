/*
 * Builds a body-less response packet tagged COMPANY_DEPOSIT_PASSWORD_RESET_RESPONSE, carrying only
 * a result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_DEPOSIT_PASSWORD_RESET_RESPONSE")
public class CompanyDepositPasswordResetResponse extends Packet<Void> implements Serializable {

  public CompanyDepositPasswordResetResponse(String resultCode, String resultMessage) {
    // The body type is Void, which can only hold null, so null is always passed as the body.
    super(resultCode, resultMessage, null);
  }
}
