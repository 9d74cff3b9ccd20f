/*
 * Response packet tagged STAFF_APPLY_REMOVE_RESPONSE whose data is the StaffApplyDto for the
 * removal. The status code, message and DTO go unchanged to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffApplyDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_APPLY_REMOVE_RESPONSE")
public class StaffApplyRemoveResponse extends Packet<StaffApplyDto> implements Serializable {
    public StaffApplyRemoveResponse(String statusCode, String statusMessage, StaffApplyDto data) {
        super(statusCode, statusMessage, data);
    }
}
