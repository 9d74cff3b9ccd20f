/*
 * Request packet under service code CARD_SEARCH_REQUEST that uses the shared CardSearchParams
 * model as its form instead of a nested Form class.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.CardSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "CARD_SEARCH_REQUEST")
public class CardSearchRequest extends Packet<CardSearchParams> implements Serializable {

    /**
     * Token and params go to Packet unchanged.
     */
    public CardSearchRequest(String token, CardSearchParams form) {
        super(token, form);
    }
}
