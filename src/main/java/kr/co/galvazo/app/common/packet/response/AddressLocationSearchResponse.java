/*
 * Builds a paged search response tagged ADDRESS_LOCATION_SEARCH_RESPONSE. The body is a Data
 * object that extends PageList, so the total count, page count and current page of address
 * locations travel together.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.AddressLocationDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "ADDRESS_LOCATION_SEARCH_RESPONSE")
public class AddressLocationSearchResponse
  extends Packet<AddressLocationSearchResponse.Data>
  implements Serializable {

  public AddressLocationSearchResponse(
    String resultCode,
    String resultMessage,
    Data body
  ) {
    super(resultCode, resultMessage, body);
  }

  /**
   * callSuper = true makes equals and hashCode include the PageList fields, so two bodies with
   * equal subclass state but different totals or pages compare unequal.
   */
  @lombok.Data
  @EqualsAndHashCode(callSuper = true)
  public static class Data extends PageList<AddressLocationDto> implements Serializable {

    /**
     * Total and pages are stored as given by PageList; nothing here checks that pages matches
     * total or the list size.
     */
    public Data(long total, int pages, List<AddressLocationDto> addressLocations) {
      super(total, pages, addressLocations);
    }
  }
}
