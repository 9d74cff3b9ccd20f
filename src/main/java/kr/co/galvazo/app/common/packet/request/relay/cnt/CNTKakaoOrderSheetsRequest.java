/*
 * Query form for fetching order sheets, filtered by since, a store code and an order status.
 */
package kr.co.galvazo.app.common.packet.request.relay.cnt;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class CNTKakaoOrderSheetsRequest implements Serializable {

    @ToString
    @EqualsAndHashCode
    @Getter
    @Setter
    public static class Form implements Serializable {
        
        private String since;
        private String store_code;
        /**
         * Typed as the shared status enum from DomainType, so only its constants can be set.
         */
        private DomainType.CNTKakaoOrderStatus order_status;
    }
}
