/*
 * Response packet tagged STAFF_EDIT_RESPONSE that returns a StaffSummaryDto as data. The
 * constructor forwards the status code, message and DTO unchanged to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_EDIT_RESPONSE")
public class StaffEditResponse extends Packet<StaffSummaryDto> implements Serializable {
    public StaffEditResponse(String statusCode, String statusMessage, StaffSummaryDto data) {
        super(statusCode, statusMessage, data);
    }
}
