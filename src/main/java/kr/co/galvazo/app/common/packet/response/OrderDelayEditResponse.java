/*
 * Response packet for order delay edits: the constructor passes the result code, message and a
 * Data body to the Packet base.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo (serviceCode="ORDER_DELAY_EDIT_RESPONSE")
public class OrderDelayEditResponse extends Packet<OrderDelayEditResponse.Data> implements Serializable {

    public OrderDelayEditResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    // Wraps the edited orders in a list, so several OrderDelayDto entries can be returned in one
    // body.
    @lombok.Data
    public static class Data implements Serializable {

        /** 주문 */
        private List<OrderDelayDto> orders;
    }
}
