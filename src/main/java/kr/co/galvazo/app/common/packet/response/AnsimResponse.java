/*
 * Builds a response packet tagged ANSIM_RESPONSE whose body holds a single ansimNo string, passed
 * with the result code and message to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ANSIM_RESPONSE")
public class AnsimResponse extends Packet<AnsimResponse.Data> implements Serializable {

    public AnsimResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        private String ansimNo;
    }
}
