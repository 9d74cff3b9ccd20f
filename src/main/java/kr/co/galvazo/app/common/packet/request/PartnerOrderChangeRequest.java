/*
 * A request packet tagged PARTNER_ORDER_CHANGE_REQUEST that reuses OrderChangeRequest.Form instead
 * of declaring its own, passing the token and form on to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "PARTNER_ORDER_CHANGE_REQUEST")
public class PartnerOrderChangeRequest extends Packet<OrderChangeRequest.Form> implements Serializable {

    public PartnerOrderChangeRequest(String token, OrderChangeRequest.Form form) {
        super(token, form);
    }
}
