/*
 * Returns one CompanyPartnerSettingDto as the Packet body under
 * COMPANY_PARTNER_SETTING_REMOVE_RESPONSE, passing result code, message and body straight to the
 * Packet constructor in that order.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyPartnerSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_PARTNER_SETTING_REMOVE_RESPONSE")
public class CompanyPartnerSettingRemoveResponse extends Packet<CompanyPartnerSettingDto> implements Serializable {
    public CompanyPartnerSettingRemoveResponse(String resultCode, String resultMessage, CompanyPartnerSettingDto body) {
        super(resultCode, resultMessage, body);
    }
}
