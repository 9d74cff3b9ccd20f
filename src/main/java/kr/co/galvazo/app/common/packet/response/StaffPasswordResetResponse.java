/*
 * Response packet for a staff password reset, carrying only a result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_PASSWORD_RESET_RESPONSE")
public class StaffPasswordResetResponse extends Packet<Void> implements Serializable {

    /**
     * With a Void body type, null is the only body this packet can hold.
     */
    public StaffPasswordResetResponse(String resultCode, String resultMessage) {
        super(resultCode, resultMessage, null);
    }

}
