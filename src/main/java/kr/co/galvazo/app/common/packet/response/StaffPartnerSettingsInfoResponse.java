/*
 * Response packet listing staff partner settings inside a small Data wrapper.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffPartnerSettingDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_PARTNER_SETTINGS_INFO_RESPONSE")
public class StaffPartnerSettingsInfoResponse extends Packet<StaffPartnerSettingsInfoResponse.Data> implements Serializable {

    public StaffPartnerSettingsInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    /**
     * Lombok generates the getter, setter, equals, hashCode, toString and a no-argument
     * constructor, so list starts as null until setList is called.
     */
    @lombok.Data
    public static class Data implements Serializable {
        private List<StaffPartnerSettingDto> list;
    }

}
