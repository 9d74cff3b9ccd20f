/*
 * Form for updating one order's status, holding the order number and the new status. Extra values
 * are grouped in a separate Addons object that Form references.
 */
package kr.co.galvazo.app.common.packet.request.relay.cnt;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class CNTKakaoOrderStatusUpdateRequest implements Serializable {

    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {

        private String order_no;
        private DomainType.CNTKakaoOrderStatus status;
        /**
         * May be left null; the generated equals and toString then treat it as null.
         */
        private Addons addons;
        
    }
    
    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Addons implements Serializable {
        
        /**
         * Primitive int, so it is 0 when never set rather than null.
         */
        private int last_delivery_min;
        private String message;
    }
}
