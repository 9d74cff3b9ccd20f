/*
 * Defines a request packet that carries a token plus a form adding a list of partner codes to the
 * shared total-list parameters, tagged with its service code through the packet annotation.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.TotalListParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "TOTAL_COMPANY_PARTNER_LIST_REQUEST")
public class TotalCompanyPartnerListRequest extends Packet<TotalCompanyPartnerListRequest.Form> implements Serializable {
    public TotalCompanyPartnerListRequest(String token, Form form) {
        super(token, form);
    }

    /**
     * With callSuper set to false, the generated equals and hashCode compare only partnerCodes, so
     * two forms with different inherited list parameters still count as equal.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class Form extends TotalListParams implements Serializable {
        List<String> partnerCodes;
    }
}
