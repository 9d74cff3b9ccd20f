/*
 * Defines a request packet that carries a list of per-order delay entries and a single delay
 * reason set once for the whole list.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.params.OrderFormParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "ORDER_DELAY_EDIT_REQUEST")
public class OrderDelayEditRequest extends Packet<OrderDelayEditRequest.Form> implements Serializable {

    public OrderDelayEditRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    static public class Form implements Serializable {

        @Data
        @EqualsAndHashCode(callSuper = true)
        static public class DelayForm extends OrderFormParams implements Serializable {

            /**
             * Both values are in seconds, so a two-minute wait is sent as 120.
             */
            private int delaySeconds; //벤더건 대기시간 (sec)
            private int deliveryDelaySeconds; //벤더건 배달기사 요청대기시간 (sec)
        }

        private List<DelayForm> orders;
        private DomainType.DelayReasonCode delayReasonCode; //지연사유
    }
}
