/*
 * Request packet that answers a deposit-lack record. It carries the caller's token and a nested
 * Form to Packet under its service code, and the Form names the record and the yes/no choice.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "DEPOSIT_LACK_CONFIRM_REQUEST")
public class DepositLackConfirmRequest extends Packet<DepositLackConfirmRequest.Form> implements Serializable {

    public DepositLackConfirmRequest(String token, Form form) {
        super(token, form);
    }

    /**
     * Lombok generates getters, setters, equals, hashCode and toString for the record number and
     * the confirm flag.
     */
    @Data
    public static class Form implements Serializable {

        private long no;

        private boolean confirmYn;

    }

}
