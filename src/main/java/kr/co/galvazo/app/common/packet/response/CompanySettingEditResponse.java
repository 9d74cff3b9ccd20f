/*
 * Returns one CompanySettingDto as the Packet body under COMPANY_SETTING_EDIT_RESPONSE; the info
 * response carries the same body type under its own service code.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "COMPANY_SETTING_EDIT_RESPONSE")
public class CompanySettingEditResponse extends Packet<CompanySettingDto> implements Serializable {
    public CompanySettingEditResponse(String resultCode, String resultMessage, CompanySettingDto body) {
        super(resultCode, resultMessage, body);
    }
}
