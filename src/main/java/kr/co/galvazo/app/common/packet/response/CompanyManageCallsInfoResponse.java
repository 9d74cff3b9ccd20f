/*
 * Carries a list of CompanyManageCallDto entries, held in a Lombok Data holder, as the body of a
 * Packet tagged COMPANY_MANAGE_CALLS_INFO_RESPONSE.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyManageCallDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_MANAGE_CALLS_INFO_RESPONSE")
public class CompanyManageCallsInfoResponse extends Packet<CompanyManageCallsInfoResponse.Data> implements Serializable {
    public CompanyManageCallsInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * For Java serialization to succeed, the assigned list implementation and each element
         * must be serializable at runtime.
         */
        private List<CompanyManageCallDto> manageCalls;
    }
}
