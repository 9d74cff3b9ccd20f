/*
 * Returns one DepositLogDto for the pay back delivery service code, passing code, message and
 * entry straight to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "DEPOSIT_PAY_BACK_DELIVERY_RESPONSE")
public class DepositPayBackDeliveryResponse extends Packet<DepositLogDto> implements Serializable {
    /**
     * Does not check its arguments before the super call.
     */
    public DepositPayBackDeliveryResponse(String resultCode, String resultMessage, DepositLogDto data) {
        super(resultCode, resultMessage, data);
    }
}
