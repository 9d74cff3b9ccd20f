/*
 * Request body for looking up one store's information by store code; Lombok supplies the Form's
 * accessors, equality and toString.
 */
package kr.co.galvazo.app.common.packet.request.relay.cnt;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class CNTKakaoStoreInfoRequest implements Serializable {

    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {
        
        private String store_code;
    }
}
