/*
 * Returns a list of JusoCompanyGroupDto wrapped in Data; the layout matches the groups edit
 * response except that here the field is private.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.JusoCompanyGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 주소지 업소 그룹 정보 목록
 */
@PacketInfo(serviceCode = "JUSO_COMPANY_GROUPS_INFO_RESPONSE")
public class JusoCompanyGroupsInfoResponse extends Packet<JusoCompanyGroupsInfoResponse.Data> implements Serializable{
    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Reached through lombok's generated getter and setter; null until set.
         */
        private List<JusoCompanyGroupDto> groups;
    }

    public JusoCompanyGroupsInfoResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }
}
