/*
 * Response packet keyed by its service code; its payload is the nested Data holder, and the
 * constructor forwards result code, message and payload straight to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 공유장에서 사용가능한 배차 카테고리 정보.
 *
 */
@PacketInfo(serviceCode = "COMPANY_SETTING_SHARES_INFO_RESPONSE")
public class CompanySettingSharesInfoResponse extends Packet<CompanySettingSharesInfoResponse.Data> implements Serializable {
    @lombok.Data
    public static class Data implements Serializable {
        private List<CompanySettingDetailDto> settings;
    }

    public CompanySettingSharesInfoResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }
}
