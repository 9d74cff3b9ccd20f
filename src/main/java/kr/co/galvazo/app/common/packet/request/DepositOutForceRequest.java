/*
 * Carries a forced deposit-out request: the constructor hands a session token and a Form to the
 * Packet base, and PacketInfo tags it with its service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "DEPOSIT_OUT_FORCE_REQUEST")
public class DepositOutForceRequest extends Packet<DepositOutForceRequest.Form> implements Serializable {

    public DepositOutForceRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {

        private int companyNo;
        private int staffNo;
        private int shopNo;
        private double price;
        private String memo;
        private boolean commitYn;
    }
}
