/*
 * Wraps an auth token and a Form into a packet tagged COMPANY_PARTNER_DISTANCE_EDIT_REQUEST; the
 * Form names a company and partnerCode, the record's no and name, and a list of Detail rows
 * holding toDistance, perDistance and fee.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(
    serviceCode = "COMPANY_PARTNER_DISTANCE_EDIT_REQUEST"
)
public class CompanyPartnerDistanceEditRequest extends Packet<CompanyPartnerDistanceEditRequest.Form> implements Serializable {

    public CompanyPartnerDistanceEditRequest(String authToken, Form data) {

        super(authToken, data);

    }

    @Data
    public static class Form implements Serializable {

        private int companyNo;
        private String partnerCode;

        private long no;
        private String name;

        /**
         * Null until set; each Detail is Serializable so the rows serialize along with the form.
         */
        private List<Detail> details;

        @Data
        public static class Detail implements Serializable {

            private long no;
            private int toDistance;
            private int perDistance;
            private double fee;

        }

    }

}
