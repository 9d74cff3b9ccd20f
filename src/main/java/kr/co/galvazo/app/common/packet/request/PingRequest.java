/*
 * Ping request with no payload: the form type is Void and the constructor passes null as the form,
 * so only the token is supplied.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PING_REQUEST")
public class PingRequest extends Packet<Void> implements Serializable {

    public PingRequest(String token) {
        super(token, null);
    }
}
