/*
 * Returns edited groups wrapped in Data, a serializable list holder with lombok accessors.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.JusoCompanyGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 주소지 업소 그룹 수정 결과.
 */
@PacketInfo(serviceCode = "JUSO_COMPANY_GROUPS_EDIT_RESPONSE")
public class JusoCompanyGroupsEditResponse extends Packet<JusoCompanyGroupsEditResponse.Data> implements Serializable {
    @lombok.Data
    public static class Data implements Serializable {
        /**
         * The field is public, so it can be read or replaced directly as well as through the
         * generated getter and setter; it stays null until set.
         */
        public List<JusoCompanyGroupDto> groups;
    }

    public JusoCompanyGroupsEditResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }
}
