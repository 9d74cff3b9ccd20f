/*
 * Sends a token and a Form with company, staff and shop numbers plus a resetYn flag in a Packet
 * tagged VBANK_REMOVE_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "VBANK_REMOVE_REQUEST")
public class VbankRemoveRequest extends Packet<VbankRemoveRequest.Form> implements Serializable {

    public VbankRemoveRequest(String token, Form form) {
        super(token, form);
    }

    @EqualsAndHashCode
    @Setter
    @ToString
    @Getter
    public static class Form implements Serializable {
        private int companyNo;
        private int staffNo;
        private int shopNo;
        /**
         * As a primitive boolean, resetYn is false unless the setter is called, and Lombok names
         * its getter isResetYn.
         */
        private boolean resetYn;
    }
}
