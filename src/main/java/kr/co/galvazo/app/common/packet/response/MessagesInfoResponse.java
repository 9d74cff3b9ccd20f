/*
 * Response packet carrying a list of messages: the constructor hands the result code, result
 * message and a Data holder unchanged to the Packet base, under service code
 * MESSAGES_INFO_RESPONSE.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "MESSAGES_INFO_RESPONSE")
public class MessagesInfoResponse extends Packet<MessagesInfoResponse.Data> implements Serializable {

    public MessagesInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Lombok generates getters and setters for the messages list, even though the field has no
     * access modifier.
     */
    @lombok.Data
    public static class Data implements Serializable {

        /** 메시지 목록 */
        List<MessageCustomDto> messages;

    }
}
