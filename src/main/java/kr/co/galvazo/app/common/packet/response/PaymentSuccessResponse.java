/*
 * Response packet for a successful payment, handing the result code, message and a PaymentDto body
 * directly to Packet without a wrapper class.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.PaymentDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PAYMENT_SUCCESS_RESPONSE")
public class PaymentSuccessResponse extends Packet<PaymentDto> implements Serializable {

  public PaymentSuccessResponse(String resultCode, String resultMessage, PaymentDto data) {
    super(resultCode, resultMessage, data);
  }
}
