/*
 * Carries the result of a shop setting change, typed to CompanyShopSettingDto and tagged with its
 * own service code through PacketInfo.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyShopSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

/**
 * 업소 설정 변경 결과.
 */
@PacketInfo(serviceCode = "COMPANY_SHOP_SETTING_EDIT_RESPONSE")
public class CompanyShopSettingEditResponse extends Packet<CompanyShopSettingDto> implements Serializable {
    /**
     * Forwards code, message and setting payload to Packet unchanged; nothing is checked here.
     */
    public CompanyShopSettingEditResponse(String resultCode, String resultMessage, CompanyShopSettingDto dto) {
        super(resultCode, resultMessage, dto);
    }
}
