/*
 * Uses DepositSearchParams directly as the packet payload, so this class adds only the service
 * code tag and a constructor that passes the token and params to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.DepositSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "DEPOSIT_SEARCH_REQUEST")
public class DepositSearchRequest extends Packet<DepositSearchParams> implements Serializable {

    public DepositSearchRequest(String token, DepositSearchParams form) {
        super(token, form);
    }
}
