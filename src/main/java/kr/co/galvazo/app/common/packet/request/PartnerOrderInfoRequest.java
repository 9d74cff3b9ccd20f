/*
 * A request packet tagged PARTNER_ORDER_INFO_REQUEST that reuses OrderInfoRequest.Form, and so the
 * OrderFormParams fields, passing the token and form on to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_ORDER_INFO_REQUEST")
public class PartnerOrderInfoRequest extends Packet<OrderInfoRequest.Form> implements Serializable {

    public PartnerOrderInfoRequest(String token, OrderInfoRequest.Form form) {
        super(token, form);
    }
}
