/*
 * Defines a request packet tagged with the ORDER_GROUPS_INFO_REQUEST service code, which carries a
 * token and a form holding one company number.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "ORDER_GROUPS_INFO_REQUEST")
public class OrderGroupsInfoRequest extends Packet<OrderGroupsInfoRequest.Form> implements Serializable {

    public OrderGroupsInfoRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    public static class Form implements Serializable {
        /**
         * Defaults to zero when never set.
         */
        private int companyNo;
    }
}
