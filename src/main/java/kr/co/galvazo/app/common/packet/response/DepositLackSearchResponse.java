/*
 * Returns a page of DepositLackLogDto records; the nested Data extends PageList, so the total
 * count and page count travel with the list.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositLackLogDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 예치금 에러 조회 결과.
 */
@PacketInfo(serviceCode = "DEPOSIT_LACK_SEARCH_RESPONSE")
public class DepositLackSearchResponse extends Packet<DepositLackSearchResponse.Data> implements Serializable {
    /**
     * Equality and hashing come from PageList, since callSuper is on and Data declares no fields.
     */
    @lombok.Data
    @lombok.EqualsAndHashCode(callSuper = true)
    public static class Data extends PageList<DepositLackLogDto> {
        /**
         * Forwards total, pages and the list to PageList in that order.
         */
        public Data(long total, int pages, List<DepositLackLogDto> deposits) {
            super(total, pages, deposits);
        }
    }

    public DepositLackSearchResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }
}
