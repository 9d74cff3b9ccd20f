/*
 * A request packet tagged ORDER_SEARCH_REQUEST that passes a token and an OrderSearchParams form
 * straight to the Packet constructor, with no form class of its own.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.OrderSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_SEARCH_REQUEST")
public class OrderSearchRequest extends Packet<OrderSearchParams> implements Serializable {

    public OrderSearchRequest(String token, OrderSearchParams form) {
        super(token, form);
    }
}
