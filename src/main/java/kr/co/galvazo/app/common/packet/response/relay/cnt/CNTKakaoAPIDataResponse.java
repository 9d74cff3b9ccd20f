/*
 * Packet whose payload holds connection settings for two environments: a dev-prefixed and a
 * prod-prefixed set of server, client id, password, galvazo server, TCP host and TCP port. The
 * result code and message are handed to the Packet base class through the constructor.
 */
package kr.co.galvazo.app.common.packet.response.relay.cnt;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Tags the class with the service code string API_CNTTECH_RESPONSE.
 */
@PacketInfo(serviceCode = "API_CNTTECH_RESPONSE")
public class CNTKakaoAPIDataResponse extends Packet<CNTKakaoAPIDataResponse.Data> implements Serializable {
    public CNTKakaoAPIDataResponse(String resultCode, String resultMessage, Data data) {
        super(resultCode, resultMessage, data);
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Data {
        /**
         * Every value is kept as a String, including the TCP port fields.
         */
        private String devServer;
        private String devClientId;
        private String devPassword;
        private String devGalvazoServer;
        private String devTcpIp;
        private String devTcpPort;
        private String prodServer;
        private String prodClientId;
        private String prodPassword;
        private String prodGalvazoServer;
        private String prodTcpIp;
        private String prodTcpPort;
    }
}
