/*
 * Response packet whose body holds two parallel groups of host settings, one prefixed dev and one
 * prefixed prod. Each group is a server string, a TCP IP string and an int TCP port, and Lombok
 * supplies accessors, toString, equals and hashCode for the body.
 */
package kr.co.galvazo.app.common.packet.response.local;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * API Host API 응답
 */
@PacketInfo(serviceCode = "API_HOST_INFO_RESPONSE")
public class APIHostInfoResponse extends Packet<APIHostInfoResponse.Data> implements Serializable {

    public APIHostInfoResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Data implements Serializable {

        private String devGalvazoServer;
        private String devTcpIp;
        /**
         * Ports are primitive ints, so an unset port reads as 0 rather than null.
         */
        private int devTcpPort;
        
        private String prodGalvazoServer;
        private String prodTcpIp;
        private int prodTcpPort;
    }
}
