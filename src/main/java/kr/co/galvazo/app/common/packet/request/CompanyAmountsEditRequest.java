/*
 * Carries a token and a Form that pairs a company number with a list of amount entries, under the
 * company-amounts edit service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.form.AmountForm;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "COMPANY_AMOUNTS_EDIT_REQUEST")
public class CompanyAmountsEditRequest extends Packet<CompanyAmountsEditRequest.Form> implements Serializable {

    /**
     * With no superclass, the generated equals and hashCode cover both companyNo and amounts.
     */
    @Data
    public static class Form implements Serializable {
        private int companyNo;
        List<AmountForm> amounts;
    }

    public CompanyAmountsEditRequest(String token, Form form) {
        super(token, form);
    }
}
