/*
 * Request packet that searches deposit-lack records: the caller's token and a
 * DepositLackSearchParams filter go to the Packet constructor, and the class is labelled by its
 * service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.DepositLackSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "DEPOSIT_LACK_SEARCH_REQUEST")
public class DepositLackSearchRequest extends Packet<DepositLackSearchParams> implements Serializable {

    public DepositLackSearchRequest(String token, DepositLackSearchParams form) {
        super(token, form);
    }

}
