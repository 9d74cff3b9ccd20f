/*
 * Response packet for confirming a payment cancellation, carrying a result code, a result message
 * and a PaymentDto payload.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.PaymentDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PAYMENT_CANCEL_CONFIRM_RESPONSE")
public class PaymentCancelConfirmResponse extends Packet<PaymentDto> implements Serializable {

  /**
   * Passes all three values unchanged to the Packet constructor and adds no fields or checks.
   */
  public PaymentCancelConfirmResponse(String resultCode, String resultMessage, PaymentDto data) {
    super(resultCode, resultMessage, data);
  }
}
