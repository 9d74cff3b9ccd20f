/*
 * Returns a page of CompanySummaryDto entries, as a PageList subclass built from total, pages and
 * the list, in a Packet tagged COMPANY_SEARCH_RESPONSE.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySummaryDto;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@PacketInfo(serviceCode = "COMPANY_SEARCH_RESPONSE")
public class CompanySearchResponse extends Packet<CompanySearchResponse.Data> implements Serializable {
    public CompanySearchResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * With no fields of its own, equality and hashing come wholly from PageList, while ToString
     * without callSuper prints only Data's own fields, so the text shows no total, pages or
     * entries.
     */
    @EqualsAndHashCode(callSuper = true)
    @ToString
    public static class Data extends PageList<CompanySummaryDto> implements Serializable {
        public Data(long total, int pages, List<CompanySummaryDto> companies) {
            super(total, pages, companies);
        }
    }
}
