/*
 * Wraps an auth token and a Form into a packet tagged COMPANY_MANAGE_ACC_EDIT_REQUEST; the Form
 * carries companyNo, no, name, maxCall and a list of Detail rows holding no, toCall and fee.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(
    serviceCode = "COMPANY_MANAGE_ACC_EDIT_REQUEST"
)
public class CompanyManageAccEditRequest extends Packet<CompanyManageAccEditRequest.Form> implements Serializable {

    public CompanyManageAccEditRequest(String authToken, Form data) {

        super(authToken, data);

    }

    @Data
    public static class Form implements Serializable {

        private int companyNo;

        private long no;
        private String name;
        private int maxCall;

        /**
         * Stays null until set, since Lombok adds no initializer; Detail is Serializable so list
         * elements serialize with the form.
         */
        private List<Detail> details;

        @Data
        public static class Detail implements Serializable {

            private long no;
            private int toCall;
            private double fee;

        }

    }

}
