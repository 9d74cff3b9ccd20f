/*
 * Request packet tagged SHOP_DEPOSIT_PASSWORD_RESET_REQUEST whose form holds a number and three
 * passwords; hand-written setters replace Lombok's so each password is kept already encrypted
 * through CryptoHelper.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.NoArgsConstructor;

@PacketInfo(serviceCode = "SHOP_DEPOSIT_PASSWORD_RESET_REQUEST")
public class ShopDepositPasswordResetRequest extends Packet<ShopDepositPasswordResetRequest.Form> implements Serializable {
    public ShopDepositPasswordResetRequest(String accessToken, Form form) {
        super(accessToken, form);
    }

    @Data
    @NoArgsConstructor
    public static class Form implements Serializable {
        private int no;
        private String pwd;
        private String depositPwd;
        private String resetDepositPwd;

        /**
         * Lombok does not generate a setter that already exists, so values set here are stored
         * encrypted and the getter returns the encrypted text; passing a getter's result back in
         * would encrypt it a second time.
         */
        public void setPwd(String pwd) {
            final CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
            this.pwd = cryptoHelper.encrypt(pwd);
        }

        /**
         * Same pattern as setPwd: the instance from CryptoHelper.getInstance(null) encrypts the
         * value before it is kept.
         */
        public void setDepositPwd(String depositPwd) {
            final CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
            this.depositPwd = cryptoHelper.encrypt(depositPwd);
        }

        public void setResetDepositPwd(String resetDepositPwd) {
            final CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
            this.resetDepositPwd = cryptoHelper.encrypt(resetDepositPwd);
        }
    }
}
