/*
 * Response packet returning one staff member's details as a StaffDetailDto body, with the result
 * code and message passed straight to the Packet superclass.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_INFO_RESPONSE")
public class StaffInfoResponse extends Packet<StaffDetailDto> implements Serializable {

    public StaffInfoResponse(String resultCode, String resultMessage, StaffDetailDto body) {
        super(resultCode, resultMessage, body);
    }

}
