/*
 * Paged search response registered under JUSO_SEARCH_RESPONSE: its body is a PageList of building
 * DTOs, built from a total count, a page count and a list of items handed to the PageList
 * constructor, then wrapped with the result code and message by Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.JusoBuildDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "JUSO_SEARCH_RESPONSE")
public class JusoSearchResponse extends Packet<JusoSearchResponse.Data> implements Serializable {

    public JusoSearchResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @ToString
    @Getter
    @Setter
    @EqualsAndHashCode(callSuper = true)
    public static class Data extends PageList<JusoBuildDto> implements Serializable {
        public Data(long total, int pages, List<JusoBuildDto> jusoBuilds) {
            super(total, pages, jusoBuilds);
        }
    }
}
