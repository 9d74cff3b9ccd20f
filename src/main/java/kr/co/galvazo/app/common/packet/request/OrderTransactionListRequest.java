/*
 * A request packet tagged ORDER_TRANSACTION_LIST_REQUEST that carries a token and an
 * OrderFormParams form, the same type OrderInfoRequest builds its form on.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.OrderFormParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_TRANSACTION_LIST_REQUEST")
public class OrderTransactionListRequest extends Packet<OrderFormParams> implements Serializable {

    public OrderTransactionListRequest(String token, OrderFormParams form) {
        super(token, form);
    }
}
