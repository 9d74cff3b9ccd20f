/*
 * Request packet asking for a deposit balance: it passes the caller's token and a
 * DepositBalanceParams payload to the generic Packet constructor, tagged by its service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.DepositBalanceParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "DEPOSIT_BALANCE_REQUEST")
public class DepositBalanceRequest extends Packet<DepositBalanceParams> implements Serializable {

    public DepositBalanceRequest(String token, DepositBalanceParams form) {
        super(token, form);
    }

}
