/*
 * Response packet that returns a list of order transactions in a one-field Data payload, passed
 * with status and message to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderTransactionDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_TRANSACTION_LIST_RESPONSE")
public class OrderTransactionListResponse extends Packet<OrderTransactionListResponse.Data> implements Serializable {

  public OrderTransactionListResponse(String statusCd, String message, Data data) {
    super(statusCd, message, data);
  }

  @lombok.Data
  public static class Data implements Serializable {
    /**
     * Stays null until set, because the generated no-argument constructor creates no list.
     */
    private List<OrderTransactionDto> list;
  }
}
