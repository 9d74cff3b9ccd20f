/*
 * Reports the result of a company status edit, with a CompanySettingDto payload rather than the
 * CompanyShopSettingDto that the shop setting responses use.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 업소 상태 수정 결과.
 */
@PacketInfo(serviceCode = "COMPANY_STATUS_EDIT_RESPONSE")
public class CompanyStatusEditResponse extends Packet<CompanySettingDto> implements Serializable {
    /**
     * Hands the values to Packet without change.
     */
    public CompanyStatusEditResponse(String resultCode, String resultMessage, CompanySettingDto dto) {
        super(resultCode, resultMessage, dto);
    }
}
