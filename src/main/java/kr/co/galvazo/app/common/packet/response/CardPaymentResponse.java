/*
 * Builds a response packet tagged CARD_PAYMENT_RESPONSE whose body is one card log object,
 * forwarded with the result code and message to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "CARD_PAYMENT_RESPONSE")
public class CardPaymentResponse extends Packet<CardLogDto> implements Serializable {

  public CardPaymentResponse(String resultCode, String resultMessage, CardLogDto body) {
    super(resultCode, resultMessage, body);
  }
}
