/*
 * Request packet, tagged with a service code by its annotation, that hands an auth token and a
 * form holding only a company number to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(
    serviceCode = "COMPANY_MANAGE_ACCS_INFO_REQUEST"
)
public class CompanyManageAccsInfoRequest extends Packet<CompanyManageAccsInfoRequest.Form> implements Serializable {

    public CompanyManageAccsInfoRequest(String authToken, Form data) {

        super(authToken, data);

    }

    @Data
    public static class Form implements Serializable {

        private int companyNo;

    }

}
