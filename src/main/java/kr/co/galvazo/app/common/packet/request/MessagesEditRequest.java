/*
 * Defines a request packet pairing a token with a form that names a company, staff member, shop
 * and message kind, and lists messages, each a numeric no with its text.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "MESSAGES_EDIT_REQUEST")
public class MessagesEditRequest extends Packet<MessagesEditRequest.Form> implements Serializable {

    public MessagesEditRequest(String token, Form form) {
        super(token, form);
    }


    @Data
    static public class Form implements Serializable {
        private int companyNo;
        private int staffNo;
        private int shopNo;
        private DomainType.MessageCustomKindCode kindCode;
        /**
         * Nothing here rejects a null or empty array, or duplicate no values across entries.
         */
        private MessageForm[] messages;
    }

    @Data
    static public class MessageForm implements Serializable {
        private long no;
        private String message;
    }
}
