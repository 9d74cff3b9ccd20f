/*
 * A request packet tagged ORDER_INFO_REQUEST, carrying a token and a form that reuses
 * OrderFormParams unchanged.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.OrderFormParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "ORDER_INFO_REQUEST")
public class OrderInfoRequest extends Packet<OrderInfoRequest.Form> implements Serializable {

    public OrderInfoRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Form extends OrderFormParams implements Serializable {}
}
