/*
 * Response packet for a payment request. The constructor forwards the result code, message and a
 * Data body to Packet. Data carries two strings, a payment number and a URL, and Lombok generates
 * their getters and setters.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PAYMENT_REQUEST_RESPONSE")
public class PaymentRequestResponse extends Packet<PaymentRequestResponse.Data>
    implements Serializable {

  public PaymentRequestResponse(String resultCode,
                                String resultMessage,
                                PaymentRequestResponse.Data data) {
    super(resultCode, resultMessage, data);
  }

  @lombok.Data
  public static class Data implements Serializable {
    private String payNo;
    private String payUrl;
  }
}
