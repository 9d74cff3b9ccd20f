/*
 * A request packet tagged OTP_RESET_REQUEST carrying a form with a single removeYn flag.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "OTP_RESET_REQUEST")
public class OtpResetRequest extends Packet<OtpResetRequest.Form> implements Serializable {

    public OtpResetRequest(Form form) {
        // Calls a three-argument Packet constructor, passing null for the first two arguments, so
        // no token is given.
        super(null, null, form);
    }

    @Data
    public static class Form implements Serializable {
        private boolean removeYn;
    }
}
