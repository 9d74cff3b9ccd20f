/*
 * Response packet tagged STAFF_APPLY_EDIT_RESPONSE that carries one StaffApplyDto as data. The
 * constructor forwards the status code, message and DTO unchanged to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.StaffApplyDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "STAFF_APPLY_EDIT_RESPONSE")
public class StaffApplyEditResponse extends Packet<StaffApplyDto> implements Serializable {
    public StaffApplyEditResponse(String statusCode, String statusMessage, StaffApplyDto data) {
        super(statusCode, statusMessage, data);
    }
}
