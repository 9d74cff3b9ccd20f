/*
 * Response packet for a staff location change that carries only a result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_LOCATION_CHANGE_RESPONSE")
public class StaffLocationChangeResponse extends Packet<Void> implements Serializable {

    /**
     * The body type is Void, so null is the only value that fits, and it is always passed.
     */
    public StaffLocationChangeResponse(String resultCode, String resultMessage) {
        super(resultCode, resultMessage, null);
    }

}
