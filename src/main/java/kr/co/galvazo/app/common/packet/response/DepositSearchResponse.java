/*
 * Returns a page of deposit history entries; Data extends PageList, so DepositLogDto rows arrive
 * with total and page counts, matching the layout of DepositBalanceResponse.Data.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 예치금 이력 조회 결과.
 *
 */
@PacketInfo(serviceCode = "DEPOSIT_SEARCH_RESPONSE")
public class DepositSearchResponse extends Packet<DepositSearchResponse.Data> implements Serializable {
    /**
     * With no fields of its own and callSuper on, equality rests on PageList.
     */
    @lombok.Data
    @lombok.EqualsAndHashCode(callSuper = true)
    public static class Data extends PageList<DepositLogDto> {
        /**
         * Arguments go to PageList in total, pages, list order.
         */
        public Data(long total, int pages, List<DepositLogDto> deposits) {
            super(total, pages, deposits);
        }
    }

    public DepositSearchResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }
}
