/*
 * Carries a pay-back request naming company, staff and shop numbers plus a borrowed amount and
 * memo; the constructor passes the token and form to the Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "DEPOSIT_PAY_BACK_REQUEST")
public class DepositPayBackRequest extends Packet<DepositPayBackRequest.Form> implements Serializable {

    public DepositPayBackRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        private int companyNo;
        private int staffNo;
        private int shopNo;
        private double borrowPrice;
        private String memo;
    }
}
