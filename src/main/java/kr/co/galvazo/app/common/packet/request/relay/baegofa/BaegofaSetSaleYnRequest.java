/*
 * Request type for changing the sale state; the outer class only groups the nested Form.
 */
package kr.co.galvazo.app.common.packet.request.relay.baegofa;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 * 비고
 *  - 판매 상태를 변경한다.
 * </pre>
 */
public class BaegofaSetSaleYnRequest implements Serializable {

    /**
     * Form declares no fields, so any two instances are equal under the generated equals.
     */
    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {
    }
}
