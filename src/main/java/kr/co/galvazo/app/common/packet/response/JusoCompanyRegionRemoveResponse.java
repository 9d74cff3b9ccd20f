/*
 * Reports the state after removing a region, carrying one JusoCompanyRegionDto under its own
 * service code.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.JusoCompanyRegionDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 주소지 업소 지역 제거 상태 정보.
 */
@PacketInfo(serviceCode = "JUSO_COMPANY_REGION_REMOVE_RESPONSE")
public class JusoCompanyRegionRemoveResponse extends Packet<JusoCompanyRegionDto> implements Serializable {
    /**
     * Forwards code, message and region DTO to Packet without checks.
     */
    public JusoCompanyRegionRemoveResponse(String resultCode, String resultMessage, JusoCompanyRegionDto data) {
        super(resultCode, resultMessage, data);
    }
}
