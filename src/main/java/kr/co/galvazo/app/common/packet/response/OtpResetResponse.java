/*
 * Response packet for an OTP reset. Its Data payload holds a secret string and a QR code URL, both
 * set through Lombok setters after construction.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "OTP_RESET_RESPONSE")
public class OtpResetResponse extends Packet<OtpResetResponse.Data> implements Serializable {

  public OtpResetResponse(String statusCd, String message, Data data) {
    super(statusCd, message, data);
  }

  @lombok.Data
  public static class Data implements Serializable {
    private String secret;
    private String qrCodeUrl;
  }
}
