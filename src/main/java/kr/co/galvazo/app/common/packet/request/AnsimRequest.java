/*
 * Request packet that carries telNo, ansimNo and an expiry Date under service code ANSIM_REQUEST,
 * with token and form handed to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "ANSIM_REQUEST")
public class AnsimRequest extends Packet<AnsimRequest.Form> implements Serializable {

    @Data
    public static class Form implements Serializable {
        private String telNo;
        private String ansimNo;
        /**
         * java.util.Date is mutable, and the Lombok getter and setter pass the same instance
         * through without copying it.
         */
        private Date expiredDt;
    }

    public AnsimRequest(String token, Form form) {
        super(token, form);
    }
}
