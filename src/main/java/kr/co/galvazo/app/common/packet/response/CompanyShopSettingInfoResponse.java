/*
 * Carries shop setting details back to the caller, shaped exactly like the setting edit response
 * but tagged with a separate info service code.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyShopSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 업소 설정 정보.
 */
@PacketInfo(serviceCode = "COMPANY_SHOP_SETTING_INFO_RESPONSE")
public class CompanyShopSettingInfoResponse extends Packet<CompanyShopSettingDto> implements Serializable {
    /**
     * Passes all three arguments to Packet as given.
     */
    public CompanyShopSettingInfoResponse(String resultCode, String resultMessage, CompanyShopSettingDto dto) {
        super(resultCode, resultMessage, dto);
    }
}
