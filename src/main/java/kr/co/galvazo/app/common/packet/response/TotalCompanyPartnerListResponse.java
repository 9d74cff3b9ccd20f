/*
 * Response packet listing TotalCompanyPartnerDto entries inside a Data wrapper.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.TotalCompanyPartnerDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "TOTAL_COMPANY_PARTNER_LIST_RESPONSE")
public class TotalCompanyPartnerListResponse extends Packet<TotalCompanyPartnerListResponse.Data> implements Serializable {

    public TotalCompanyPartnerListResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Lombok supplies accessors, equals, hashCode, toString and a no-argument constructor, so list
     * stays null until setList is called on the body.
     */
    @lombok.Data
    public static class Data {
        private List<TotalCompanyPartnerDto> list;
    }

}
