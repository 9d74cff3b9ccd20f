/*
 * Wraps a list of CompanyManageAccDto entries as the body of a Packet tagged
 * COMPANY_MANAGE_ACCS_INFO_RESPONSE, next to its result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyManageAccDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_MANAGE_ACCS_INFO_RESPONSE")
public class CompanyManageAccsInfoResponse extends Packet<CompanyManageAccsInfoResponse.Data> implements Serializable {
    public CompanyManageAccsInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Null until set through the Lombok-generated setter, as it has no initializer.
         */
        private List<CompanyManageAccDto> manageAccs;
    }
}
