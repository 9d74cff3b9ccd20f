/*
 * Builds a response packet tagged COMPANY_AMOUNTS_INFO_RESPONSE whose Data body carries a list of
 * amount entries, forwarded with the result code and message to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.AmountDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_AMOUNTS_INFO_RESPONSE")
public class CompanyAmountsInfoResponse extends Packet<CompanyAmountsInfoResponse.Data> implements Serializable {

    public CompanyAmountsInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        private List<AmountDto> amounts;
    }
}
