/*
 * Response packet for removing an order group, shaped like the edit response: a single
 * OrderGroupDto body is passed with the result code and message to the Packet base.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderGroupDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_GROUP_REMOVE_RESPONSE")
public class OrderGroupRemoveResponse extends Packet<OrderGroupDto> implements Serializable {

    public OrderGroupRemoveResponse(String resultCode, String resultMessage, OrderGroupDto body) {
        super(resultCode, resultMessage, body);
    }
}
