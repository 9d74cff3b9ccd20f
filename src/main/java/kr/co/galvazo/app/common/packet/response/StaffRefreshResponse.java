/*
 * Response packet for a staff refresh request, returning the staff member as a StaffSummaryDto
 * body together with the result code and message, passed unchanged to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_REFRESH_RESPONSE")
public class StaffRefreshResponse extends Packet<StaffSummaryDto> implements Serializable {

    public StaffRefreshResponse(String resultCode, String resultMessage, StaffSummaryDto staff) {
        super(resultCode, resultMessage, staff);
    }

}
