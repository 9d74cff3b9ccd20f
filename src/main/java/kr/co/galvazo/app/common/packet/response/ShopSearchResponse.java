/*
 * Wraps one page of ShopSearchDto results in a packet tagged SHOP_SEARCH_RESPONSE. The constructor
 * passes the status code, message and payload unchanged to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.ShopSearchDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@PacketInfo(serviceCode = "SHOP_SEARCH_RESPONSE")
public class ShopSearchResponse extends Packet<ShopSearchResponse.Data> implements Serializable {
    public ShopSearchResponse(String statusCode, String statusMessage, Data data) {
        super(statusCode, statusMessage, data);
    }

    /**
     * Data declares no fields of its own, so equality and hashing rest wholly on the PageList
     * fields brought in by callSuper.
     */
    @EqualsAndHashCode(callSuper = true)
    @ToString
    public static class Data extends PageList<ShopSearchDto> implements Serializable {
        public Data(long total, int pages, List<ShopSearchDto> list) {
            super(total, pages, list);
        }
    }
}
