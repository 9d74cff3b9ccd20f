/*
 * Submits a staff application for a company, passing the token and a Form of name, phone numbers
 * and memo to the Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.utils.ValueUtils;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "STAFF_APPLY_CREATE_REQUEST")
public class StaffApplyCreateRequest extends Packet<StaffApplyCreateRequest.Form> implements Serializable {

    public StaffApplyCreateRequest(String token, Form form) {
        super(token, form);
    }
    
    @Data
    public static class Form implements Serializable {
        
        private int     companyNo;
        private String  name;
        private String  telNo;
        private String  cellNo;
        private String  memo;

        // phone numbers are handed out with only their digits
        public String getTelNo() {
            // The field keeps whatever was set. Lombok skips generating this getter, and by
            // default its equals, hashCode and toString call it too.
            return ValueUtils.onlyNumber(this.telNo);
        }

        public String getCellNo() {
            return ValueUtils.onlyNumber(this.cellNo);
        }

    }
}
