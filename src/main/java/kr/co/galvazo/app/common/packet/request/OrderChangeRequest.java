/*
 * Defines a request packet whose form extends the shared order parameters with a process status,
 * staff number, reservation state, cash price and coupon flag.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.params.OrderFormParams;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.EqualsAndHashCode;

@PacketInfo(serviceCode = "ORDER_CHANGE_REQUEST")
public class OrderChangeRequest extends Packet<OrderChangeRequest.Form> implements Serializable {

    public OrderChangeRequest(String token, Form form) {
        super(token, form);
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    static public class Form extends OrderFormParams implements Serializable {
        private DomainType.ProcessStatusCode processStatusCode; //주문 상태
        private int staffNo; //기사번호
        private DomainType.ReservedCode reserved; // 예약상태
        private double cashPrice; //가격확인
        private boolean couponYn;   //카드승인(cash,card),쿠폰사용(coupon)
    }
}
