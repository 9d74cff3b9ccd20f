/*
 * Returns the outcome of a deposit lack confirmation as a single DepositLackLogDto under its own
 * service code.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositLackLogDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 에러복구 처리 정보.
 */
@PacketInfo(serviceCode = "DEPOSIT_LACK_CONFIRM_RESPONSE")
public class DepositLackConfirmResponse extends Packet<DepositLackLogDto> implements Serializable {
    /**
     * Gives Packet the code, message and record unchanged.
     */
    public DepositLackConfirmResponse(String resultCode, String resultMessage, DepositLackLogDto data) {
        super(resultCode, resultMessage, data);
    }
}
