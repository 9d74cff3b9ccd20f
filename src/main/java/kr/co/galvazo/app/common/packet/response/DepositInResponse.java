/*
 * Returns deposit confirmation results as a list of DepositLogDto entries held in a lombok-backed
 * Data holder.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 입금 확인결과.
 */
@PacketInfo(serviceCode = "DEPOSIT_IN_RESPONSE")
public class DepositInResponse extends Packet<DepositInResponse.Data> implements Serializable {
    /**
     * Data has no explicit constructor, so callers build it empty and fill the list through the
     * generated setter; the list is null until then.
     */
    @lombok.Data
    public static class Data {
        private List<DepositLogDto> deposits;
    }

    public DepositInResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }
}
