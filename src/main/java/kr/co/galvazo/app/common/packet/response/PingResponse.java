/*
 * Ping response packet that carries only a result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PING_RESPONSE")
public class PingResponse extends Packet<Void> implements Serializable {

  public PingResponse(String resultCode, String resultMessage) {
    // Void has no instances, so null is the only body this packet can hold.
    super(resultCode, resultMessage, null);
  }
}
