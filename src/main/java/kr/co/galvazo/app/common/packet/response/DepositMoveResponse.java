/*
 * Sends one DepositLogDto as the payload under the move service code; the Packet type is bound to
 * that DTO directly.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 예치금을 다른 업체로 이동하기 처리 결과.
 */
@PacketInfo(serviceCode = "DEPOSIT_MOVE_RESPONSE")
public class DepositMoveResponse extends Packet<DepositLogDto> implements Serializable {
    /**
     * Data is a serializable holder for a DepositLogDto list with lombok accessors; the
     * constructor below takes a DepositLogDto, not a Data.
     */
    @lombok.Data
    public static class Data implements Serializable {
        private List<DepositLogDto> deposits;
    }

    public DepositMoveResponse(String resultCode, String resultMessage, DepositLogDto data) {
        super(resultCode, resultMessage, data);
    }
}
