/*
 * Response packet for the ORDER_REQUEST_RESPONSE service code, carrying order detail with a status
 * code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_REQUEST_RESPONSE")
public class OrderRequestResponse extends Packet<OrderDetailDto> implements Serializable {

  /**
   * Forwards all three arguments unchanged to the Packet constructor, with no checks here.
   */
  public OrderRequestResponse(String statusCd, String message, OrderDetailDto data) {
    super(statusCd, message, data);
  }
}
