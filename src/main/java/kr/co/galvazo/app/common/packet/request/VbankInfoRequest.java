/*
 * Sends a token and a Form holding a bank code, an account number and company, staff and shop
 * numbers in a Packet tagged VBANK_INFO_REQUEST.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "VBANK_INFO_REQUEST")
public class VbankInfoRequest extends Packet<VbankInfoRequest.Form> implements Serializable {

    public VbankInfoRequest(String token, Form form) {
        super(token, form);
    }

    @EqualsAndHashCode
    @Setter
    @ToString
    @Getter
    public static class Form implements Serializable {
        /**
         * The two String fields stay null until set, while the int fields default to 0.
         */
        private String bankCd;
        private String acctNo;
        private int companyNo;
        private int staffNo;
        private int shopNo;
    }
}
