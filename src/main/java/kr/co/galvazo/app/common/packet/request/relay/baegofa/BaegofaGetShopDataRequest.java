/*
 * Holds the body of a shop-information lookup; the outer class only groups the nested Lombok Form.
 */
package kr.co.galvazo.app.common.packet.request.relay.baegofa;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 *  - body
 *      shop_code: 1234567890
 * 비고
 *  - 배고파 매장정보조회
 * </pre>
 */
public class BaegofaGetShopDataRequest implements Serializable {

    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {
        
        /**
         * Field name matches the body key shown in the example above.
         */
        private String shop_code;
    }
}
