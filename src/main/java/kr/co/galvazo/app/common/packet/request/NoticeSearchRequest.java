/*
 * Defines a request packet pairing a token with a paging form made of a page, a page size and a
 * notice kind.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "NOTICE_SEARCH_REQUEST")
public class NoticeSearchRequest extends Packet<NoticeSearchRequest.Form> implements Serializable {


    public NoticeSearchRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    static public class Form implements Serializable {
        /**
         * Plain ints default to zero, so an unset page or size is sent as 0.
         */
        private int page;
        private int size;
        private DomainType.NoticeKindCode kindCode;
    }
}
