/*
 * Response packet for editing one order group: a single OrderGroupDto is the body, passed
 * unchanged with the result code and message to the Packet base.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo (serviceCode="ORDER_GROUP_EDIT_RESPONSE")
public class OrderGroupEditResponse extends Packet<OrderGroupDto> implements Serializable {

    public OrderGroupEditResponse(String resultCode, String resultMessage, OrderGroupDto body) {
        super(resultCode, resultMessage, body);
    }

}
