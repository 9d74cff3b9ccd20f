/*
 * Response packet for an order edit: the OrderDetailDto is the body itself, with no wrapper class,
 * and is passed with the result code and message unchanged to the Packet base.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ORDER_EDIT_RESPONSE")
public class OrderEditResponse extends Packet<OrderDetailDto> implements Serializable {

    /**
     * <pre>
     * 주문 정보 응답 전문
     * </pre>
     */
    public OrderEditResponse(String resultCode, String resultMessage, OrderDetailDto body) {
        super(resultCode, resultMessage, body);
    }

}
