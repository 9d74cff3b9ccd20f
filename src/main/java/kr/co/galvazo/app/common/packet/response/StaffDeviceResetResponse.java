/*
 * Status-only response tagged STAFF_DEVICE_RESET_RESPONSE. With Void as its data type, the
 * constructor fixes the payload at null and forwards only the code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_DEVICE_RESET_RESPONSE")
public class StaffDeviceResetResponse extends Packet<Void> implements Serializable {
    public StaffDeviceResetResponse(String statusCode, String statusMessage) {
        super(statusCode, statusMessage, null);
    }
}
