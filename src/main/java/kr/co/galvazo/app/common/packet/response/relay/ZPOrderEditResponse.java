/*
 * Order-edit reply split into a Header of six string fields and a Body holding DVRY_ACCEPT_TIME;
 * @Data on each class generates accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.packet.response.relay;

import java.io.Serializable;

import lombok.Data;

@Data
public class ZPOrderEditResponse implements Serializable {

    private Header header;
    private Body body;

    @Data
    public static class Header implements Serializable{
        private String version;
        private String traceNo;
        private String serviceCode;
        private String partnerCode;
        private String resultCode;
        private String resultMessage;
    }

    @Data
    public static class Body implements Serializable{
        /**
         * Lombok builds getDVRY_ACCEPT_TIME and setDVRY_ACCEPT_TIME from the field name as it
         * stands.
         */
        private String DVRY_ACCEPT_TIME;
    }
}
