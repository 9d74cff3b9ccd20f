/*
 * Carries a bulk edit under one region: Form holds regionNo and an array of JusoForm entries, each
 * with its own number, bunji, detail and groupNo.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "JUSO_COMPANIES_EDIT_REQUEST")
public class JusoCompaniesEditRequest extends Packet<JusoCompaniesEditRequest.Form> implements Serializable {

    public JusoCompaniesEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private long regionNo;
        /**
         * Held as an array; nothing here checks it for null or empty, and JusoForm being
         * Serializable lets the array serialize with Form.
         */
        private JusoForm[] list;
    }

    @Data
    public static class JusoForm implements Serializable {
        private long no;
        private String bunji;
        private String detail;
        private long groupNo;
    }
}
