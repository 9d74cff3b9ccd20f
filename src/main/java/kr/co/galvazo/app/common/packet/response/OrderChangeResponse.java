/*
 * Response packet returning order details after a change: the OrderDetailDto itself is the body,
 * with no wrapper, and goes to the Packet base with the result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_CHANGE_RESPONSE")
public class OrderChangeResponse extends Packet<OrderDetailDto> implements Serializable {

    /**
     * <pre>
     * 주문 정보 응답 전문 변경
     * </pre>
     */
    public OrderChangeResponse(String resultCode, String resultMessage, OrderDetailDto body) {
        super(resultCode, resultMessage, body);
    }

}
