/*
 * Request packet sent under the service code in its annotation, pairing a token with a form of
 * company and staff numbers, a price, a memo and a deposit password; the password is encrypted as
 * it is set.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "DEPOSIT_PAY_BACK_DELIVERY_REQUEST")
public class DepositPayBackDeliveryRequest extends Packet<DepositPayBackDeliveryRequest.Form> implements Serializable {

    public DepositPayBackDeliveryRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {

        private int fromCompanyNo;
        private int toStaffNo;
        private double readyDeliveryPrice;
        private String memo;
        private String depositPwd;

        /**
         * Lombok skips generating this setter because it is written here, so the field holds only
         * the encrypted result and the generated getter returns that.
         */
        public void setDepositPwd(String depositPwd) {
            CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
            this.depositPwd = cryptoHelper.encrypt(depositPwd);
        }
    }
}
