/*
 * Carries a deposit-out request whose Form encrypts the deposit password as it is set; the
 * constructor passes the token and form to the Packet base.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "DEPOSIT_OUT_REQUEST")
public class DepositOutRequest extends Packet<DepositOutRequest.Form> implements Serializable {

    public DepositOutRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {

        private int companyNo;
        private int staffNo;
        private int shopNo;
        private double price;
        private String depositPwd;
        private String memo;

        /**
         * Because this setter is declared here, Lombok does not generate one, so the field only
         * ever holds CryptoHelper output and getDepositPwd returns the encrypted form rather than
         * the input.
         */
        public void setDepositPwd(String depositPwd) {
            CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
            this.depositPwd = cryptoHelper.encrypt(depositPwd);
        }
    }
}
