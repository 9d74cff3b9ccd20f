/*
 * Typed to DepositDto, the only one of these deposit responses to use it instead of a log DTO.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 출금처리 결과.
 */
@PacketInfo(serviceCode = "DEPOSIT_OUT_RESPONSE")
public class DepositOutResponse extends Packet<DepositDto> implements Serializable {
    /**
     * Forwards arguments to Packet unchanged.
     */
    public DepositOutResponse(String resultCode, String resultMessage, DepositDto data) {
        super(resultCode, resultMessage, data);
    }
}
