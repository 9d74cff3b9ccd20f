/*
 * Reports the state after removing a company group, carrying one JusoCompanyGroupDto under its
 * service code.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.JusoCompanyGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 주소지 업소 그룹 제거 상태 정보.
 */
@PacketInfo(serviceCode = "JUSO_COMPANY_GROUP_REMOVE_RESPONSE")
public class JusoCompanyGroupRemoveResponse extends Packet<JusoCompanyGroupDto> implements Serializable {
    /**
     * Passes code, message and group DTO to Packet unchanged.
     */
    public JusoCompanyGroupRemoveResponse(String resultCode, String resultMessage, JusoCompanyGroupDto data) {
        super(resultCode, resultMessage, data);
    }
}
