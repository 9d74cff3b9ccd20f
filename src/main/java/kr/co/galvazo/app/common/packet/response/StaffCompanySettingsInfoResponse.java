/*
 * Response packet tagged STAFF_COMPANY_SETTINGS_INFO_RESPONSE. Its data is a Lombok bean wrapping
 * a list of StaffCompanySettingDto, built empty and filled through setList.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffCompanySettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_COMPANY_SETTINGS_INFO_RESPONSE")
public class StaffCompanySettingsInfoResponse extends Packet<StaffCompanySettingsInfoResponse.Data> implements Serializable {
    public StaffCompanySettingsInfoResponse(String statusCode, String statusMessage, Data data) {
        super(statusCode, statusMessage, data);
    }

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * Stays null until setList is called, because the generated constructor takes no
         * arguments.
         */
        private List<StaffCompanySettingDto> list;
    }
}
