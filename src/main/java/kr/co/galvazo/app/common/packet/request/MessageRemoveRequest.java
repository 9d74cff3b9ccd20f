/*
 * Request packet, labelled with its service code, that carries a token and a form naming one
 * message by its number.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "MESSAGE_REMOVE_REQUEST")
public class MessageRemoveRequest extends Packet<MessageRemoveRequest.Form> implements Serializable {

    public MessageRemoveRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * Held as a long, and zero when never set.
         */
        private long no;
    }
}
