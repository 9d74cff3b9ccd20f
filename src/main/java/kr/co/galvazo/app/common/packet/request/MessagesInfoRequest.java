/*
 * Defines a request packet pairing a token with a form that names a company, staff member, shop
 * and message kind: the same fields as the edit form, but with no message entries.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "MESSAGES_INFO_REQUEST")
public class MessagesInfoRequest extends Packet<MessagesInfoRequest.Form> implements Serializable {

    public MessagesInfoRequest(String token, Form form) {
        super(token, form);
    }


    @Data
    static public class Form implements Serializable {
        private int companyNo;
        private int staffNo;
        private int shopNo;
        private DomainType.MessageCustomKindCode kindCode;
    }
}
