/*
 * Sends a staff member's rest flag under STAFF_STATUS_EDIT_REQUEST; the constructor passes the
 * token and a Form pairing the staff number with restYn to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_STATUS_EDIT_REQUEST")
public class StaffStatusEditRequest extends Packet<StaffStatusEditRequest.Form> implements Serializable {
    public StaffStatusEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int staffNo;

        private boolean restYn;
    }
}
