/*
 * Request packet, labelled with its service code, that carries a token and reuses the shared
 * MessageSearchParams model as its form rather than declaring a nested Form class.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.MessageSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "MESSAGE_SEARCH_REQUEST")
public class MessageSearchRequest extends Packet<MessageSearchParams> implements Serializable {

    public MessageSearchRequest(String token, MessageSearchParams form) {
        super(token, form);
    }
}
