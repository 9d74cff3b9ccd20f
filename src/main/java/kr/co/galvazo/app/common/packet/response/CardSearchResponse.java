/*
 * Builds a paged response tagged CARD_SEARCH_RESPONSE. Its Data body extends PageList of card log
 * entries, carrying a total count, page count and the entries themselves, and is handed to Packet
 * with the result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "CARD_SEARCH_RESPONSE")
public class CardSearchResponse extends Packet<CardSearchResponse.Data> implements Serializable {

    public CardSearchResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * callSuper = true pulls the inherited PageList fields into equals and hashCode, so totals and
     * page counts take part in comparisons.
     */
    @lombok.Data
    @EqualsAndHashCode(callSuper = true)
    public static class Data extends PageList<CardLogDto> {

        public Data(long total, int pages, List<CardLogDto> cards) {
            super(total, pages, cards);
        }
    }
}
