/*
 * Defines the socket packet bound by the annotation to the API_CNTTECH_REQUEST service code. The
 * constructor hands a token and a Form to the Packet base. As in the example, the token belongs in
 * the header and the Form's imsi in the data section.
 */
package kr.co.galvazo.app.common.packet.request.relay.cnt;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 * Socket 규약
 *  - 전문 예시
 *    {
 *          "header": {
 *              "serviceCode": "API_CNTTECH_REQUEST",
 *              "token": "junitx-token"
 *          },
 *          "data": {
 *              "imsi": "1234567890"
 *          }
 *    }
 * </pre>
 */
@PacketInfo(serviceCode = "API_CNTTECH_REQUEST")
public class CNTKakaoAPIDataRequest extends Packet<CNTKakaoAPIDataRequest.Form> implements Serializable {
    
    /**
     * Neither argument is checked here; both go straight to the Packet constructor.
     */
    public CNTKakaoAPIDataRequest(final String token, final Form form) {
        super(token, form);
    }
    
    @EqualsAndHashCode
    @ToString
    @Getter
    @Setter
    public static class Form implements Serializable {
        
        /**
         * Appears in the data section as the imsi key.
         */
        private String imsi;
    }
}
