/*
 * Response packet tagged STAFF_COMPANY_SETTING_REMOVE_RESPONSE that returns a single
 * StaffCompanySettingDto as data. The constructor hands the status code, message and DTO to Packet
 * unchanged.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffCompanySettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_COMPANY_SETTING_REMOVE_RESPONSE")
public class StaffCompanySettingRemoveResponse extends Packet<StaffCompanySettingDto> implements Serializable {
    public StaffCompanySettingRemoveResponse(String statusCode, String statusMessage, StaffCompanySettingDto data) {
        super(statusCode, statusMessage, data);
    }
}
