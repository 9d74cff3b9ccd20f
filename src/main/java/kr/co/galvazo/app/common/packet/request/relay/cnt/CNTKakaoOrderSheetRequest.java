/*
 * Carries one order number as a serializable form, with accessors, equality and toString generated
 * by Lombok.
 */
package kr.co.galvazo.app.common.packet.request.relay.cnt;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 * body
 *      order_no
 * 비고
 *  - 상세 정보를 가져오는 api
 * </pre>
 */
public class CNTKakaoOrderSheetRequest implements Serializable {

    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {
        
        /**
         * Named as the body key order_no, so Lombok's accessors become getOrder_no and
         * setOrder_no.
         */
        private String order_no;
    }
}
