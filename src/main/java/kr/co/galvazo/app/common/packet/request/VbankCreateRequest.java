/*
 * Carries a token and a Form with company, staff and shop numbers, a vbank code, an account owner
 * and a minimum amount inside a Packet tagged VBANK_CREATE_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "VBANK_CREATE_REQUEST")
public class VbankCreateRequest extends Packet<VbankCreateRequest.Form> implements Serializable {

    public VbankCreateRequest(String token, Form form) {
        super(token, form);
    }

    @EqualsAndHashCode
    @Setter
    @ToString
    @Getter
    public static class Form implements Serializable {
        /**
         * The numeric fields are primitives, so any left unset read and compare as 0 rather than
         * null.
         */
        private int companyNo;
        private int staffNo;
        private int shopNo;
        private String vbankCode;
        private String vbankAccountOwner;
        private long minAmount;
    }
}
