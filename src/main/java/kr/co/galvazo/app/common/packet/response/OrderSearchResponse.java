/*
 * Response packet for an order search that wraps one page of order summaries, together with the
 * total and page counts, in a PageList-based payload.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "ORDER_SEARCH_RESPONSE")
public class OrderSearchResponse extends Packet<OrderSearchResponse.Data> implements Serializable {

  public OrderSearchResponse(String statusCd, String message, Data data) {
    super(statusCd, message, data);
  }

  @lombok.Data
  @EqualsAndHashCode(callSuper = true)
  public static class Data extends PageList<OrderSummaryDto> {

    public Data(long total, int pages, List<OrderSummaryDto> data) {
      super(total, pages, data);
    }
  }
}
