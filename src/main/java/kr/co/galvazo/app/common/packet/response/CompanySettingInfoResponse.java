/*
 * Returns one CompanySettingDto as the Packet body under COMPANY_SETTING_INFO_RESPONSE, with
 * result code, message and body handed to the Packet constructor in that order.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_SETTING_INFO_RESPONSE")
public class CompanySettingInfoResponse extends Packet<CompanySettingDto> implements Serializable {
    public CompanySettingInfoResponse(String resultCode, String resultMessage, CompanySettingDto body) {
        super(resultCode, resultMessage, body);
    }
}
