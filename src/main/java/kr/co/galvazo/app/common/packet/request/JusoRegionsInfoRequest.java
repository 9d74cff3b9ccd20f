/*
 * Request packet, labelled with its service code, that carries a token and a form holding two
 * string fields, sggNm and emdNm.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "JUSO_REGIONS_INFO_REQUEST")
public class JusoRegionsInfoRequest extends Packet<JusoRegionsInfoRequest.Form> implements Serializable {

    public JusoRegionsInfoRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * Both fields start as null and stay null unless a setter is called.
         */
        private String sggNm;
        private String emdNm;
    }
}
