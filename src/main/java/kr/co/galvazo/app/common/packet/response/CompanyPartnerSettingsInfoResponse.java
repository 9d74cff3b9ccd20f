/*
 * Carries a list of CompanyPartnerSettingDto entries as the body of a Packet tagged
 * COMPANY_PARTNER_SETTINGS_INFO_RESPONSE; the field is named list, so its Lombok accessors are
 * getList and setList.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanyPartnerSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_PARTNER_SETTINGS_INFO_RESPONSE")
public class CompanyPartnerSettingsInfoResponse extends Packet<CompanyPartnerSettingsInfoResponse.Data> implements Serializable {
    public CompanyPartnerSettingsInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * No initializer, so null until set.
         */
        private List<CompanyPartnerSettingDto> list;

    }
}
