/*
 * Builds a packet tagged COMPANY_MANAGE_ACC_REMOVE_REQUEST from an auth token and a Form that
 * names one record by its no.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(
    serviceCode = "COMPANY_MANAGE_ACC_REMOVE_REQUEST"
)
public class CompanyManageAccRemoveRequest extends Packet<CompanyManageAccRemoveRequest.Form> implements Serializable {

    public CompanyManageAccRemoveRequest(String authToken, Form data) {

        super(authToken, data);

    }

    @Data
    public static class Form implements Serializable {

        /**
         * A primitive long, so an unset form carries 0, never null.
         */
        private long no;

    }

}
