/*
 * Request packet, labelled with its service code, that carries a token together with a form naming
 * one company by its number.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "JUSO_COMPANY_GROUPS_INFO_REQUEST")
public class JusoCompanyGroupsInfoRequest extends Packet<JusoCompanyGroupsInfoRequest.Form> implements Serializable {

    public JusoCompanyGroupsInfoRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * Defaults to zero when never set, since it is a primitive int.
         */
        private int companyNo;
    }
}
