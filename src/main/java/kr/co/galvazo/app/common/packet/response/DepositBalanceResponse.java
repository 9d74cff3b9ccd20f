/*
 * Returns a page of deposit log entries: the nested Data extends PageList, so the payload carries
 * a total, a page count and the DepositLogDto list together.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 로컬 포인트 정보.
 */
@PacketInfo(serviceCode = "DEPOSIT_BALANCE_RESPONSE")
public class DepositBalanceResponse extends Packet<DepositBalanceResponse.Data> implements Serializable {
    /**
     * Data adds no fields, so with callSuper set the generated equals and hashCode depend on
     * PageList's own state.
     */
    @lombok.Data
    @lombok.EqualsAndHashCode(callSuper = true)
    public static class Data extends PageList<DepositLogDto> {
        public Data(long total, int pages, List<DepositLogDto> deposits) {
            super(total, pages, deposits);
        }
    }

    public DepositBalanceResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }
}
