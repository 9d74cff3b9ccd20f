/*
 * Returns the edited list of company entries for one region: Data pairs a region number with the
 * JusoCompanyDto list.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.JusoCompanyDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 주소지 업소 정보 목록 수정 결과.
 */
@PacketInfo(serviceCode = "JUSO_COMPANIES_EDIT_RESPONSE")
public class JusoCompaniesEditResponse extends Packet<JusoCompaniesEditResponse.Data> implements Serializable {
    /**
     * A new Data has regionNo 0 and list null until the lombok setters fill them.
     */
    @lombok.Data
    public static class Data implements Serializable {
        private long regionNo;
        private List<JusoCompanyDto> list;
    }

    public JusoCompaniesEditResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }
}
