/*
 * Builds a packet tagged COMPANY_MANAGE_CALLS_INFO_REQUEST whose Form carries only a companyNo,
 * paired with the auth token handed to Packet's constructor.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(
    serviceCode = "COMPANY_MANAGE_CALLS_INFO_REQUEST"
)
public class CompanyManageCallsInfoRequest extends Packet<CompanyManageCallsInfoRequest.Form> implements Serializable {

    public CompanyManageCallsInfoRequest(String authToken, Form data) {

        super(authToken, data);

    }

    @Data
    public static class Form implements Serializable {

        /**
         * A primitive int defaulting to 0, so a missing value is never null.
         */
        private int companyNo;

    }

}
