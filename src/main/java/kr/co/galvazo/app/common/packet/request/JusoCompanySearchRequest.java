/*
 * Request packet that uses JusoCompanySearchParams directly as its payload instead of a nested
 * Form, pairing it with a token under its annotated service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.JusoCompanySearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "JUSO_COMPANY_SEARCH_REQUEST")
public class JusoCompanySearchRequest extends Packet<JusoCompanySearchParams> implements Serializable {

    public JusoCompanySearchRequest(String token, JusoCompanySearchParams form) {
        super(token, form);
    }
}
