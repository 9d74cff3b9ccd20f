/*
 * Response packet for a payment search that returns one page of results. Data extends PageList of
 * PaymentDto and passes the total, the page count and the list to the PageList constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.PaymentDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "PAYMENT_SEARCH_RESPONSE")
public class PaymentSearchResponse extends Packet<PaymentSearchResponse.Data>
    implements Serializable {

  public PaymentSearchResponse(String resultCode, String resultMessage, Data data) {
    super(resultCode, resultMessage, data);
  }

  /**
   * With callSuper = true, equals and hashCode use PageList's state. Data declares no fields, so
   * equality rests on the inherited values alone.
   */
  @lombok.Data
  @EqualsAndHashCode(callSuper = true)
  public static class Data extends PageList<PaymentDto> implements Serializable {

    public Data(long total, int pages, List<PaymentDto> paymentDto) {
      super(total, pages, paymentDto);
    }
  }
}
