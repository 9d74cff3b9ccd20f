/*
 * Request packet that moves money between two parties. Each party is named by a company, staff and
 * shop number, and the move carries an amount, a borrow flag, a memo and a deposit password. The
 * token and Form go to Packet under the class's service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "DEPOSIT_MOVE_REQUEST")
public class DepositMoveRequest extends Packet<DepositMoveRequest.Form> implements Serializable {

    public DepositMoveRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {

        private int fromCompanyNo;

        private int fromStaffNo;

        private int fromShopNo;

        private int toCompanyNo;

        private int toStaffNo;

        private int toShopNo;

        private double price;

        private boolean borrowYn;

        private String memo;

        private String depositPwd;

        // Stores the password encrypted, never in plain text
        public void setDepositPwd(String depositPwd) {
            // Because this setter is written out, Lombok's @Data does not generate one. Every
            // value set through it is stored as the encrypt result, and the generated getter
            // returns that encrypted text.
            CryptoHelper cryptoHelper = CryptoHelper.getInstance(null);
            this.depositPwd = cryptoHelper.encrypt(depositPwd);
        }
    }

}
