/*
 * Payload-free request tagged SERVER_OPTIONS_INFO_REQUEST; its Void type and three null
 * constructor arguments leave it carrying nothing beyond its service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "SERVER_OPTIONS_INFO_REQUEST")
public class ServerOptionsInfoRequest extends Packet<Void> implements Serializable {
    public ServerOptionsInfoRequest() {
        super(null, null, null);
    }
}
