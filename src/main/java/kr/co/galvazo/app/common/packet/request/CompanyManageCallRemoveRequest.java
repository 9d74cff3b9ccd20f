/*
 * Builds a packet tagged COMPANY_MANAGE_CALL_REMOVE_REQUEST from an auth token and a Form that
 * identifies one record by its no.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(
    serviceCode = "COMPANY_MANAGE_CALL_REMOVE_REQUEST"
)
public class CompanyManageCallRemoveRequest extends Packet<CompanyManageCallRemoveRequest.Form> implements Serializable {

    public CompanyManageCallRemoveRequest(String authToken, Form data) {

        super(authToken, data);

    }

    @Data
    public static class Form implements Serializable {

        /**
         * Being a primitive long, this is 0 when never set, not null.
         */
        private long no;

    }

}
