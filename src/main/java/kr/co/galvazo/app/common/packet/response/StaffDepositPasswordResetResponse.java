/*
 * Status-only response tagged STAFF_DEPOSIT_PASSWORD_RESET_RESPONSE. The type argument Void admits
 * no value but null, so the constructor always passes null as data.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_DEPOSIT_PASSWORD_RESET_RESPONSE")
public class StaffDepositPasswordResetResponse extends Packet<Void> implements Serializable {
    public StaffDepositPasswordResetResponse(String statusCode, String statusMessage) {
        super(statusCode, statusMessage, null);
    }
}
