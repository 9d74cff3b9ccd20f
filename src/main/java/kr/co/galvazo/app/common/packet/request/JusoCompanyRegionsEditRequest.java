/*
 * Request packet, labelled with its service code, that carries a token and a form pairing one
 * company number with an array of region entries, each made of four string fields.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "JUSO_COMPANY_REGIONS_EDIT_REQUEST")
public class JusoCompanyRegionsEditRequest extends Packet<JusoCompanyRegionsEditRequest.Form> implements Serializable {

    public JusoCompanyRegionsEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int companyNo;
        /**
         * Left null unless set, since nothing here initialises the array.
         */
        private RegionForm[] regions;
    }

    @Data
    public static class RegionForm implements Serializable {
        private String siNm;
        private String sggNm;
        private String emdNm;
        private String liNm;
    }
}
