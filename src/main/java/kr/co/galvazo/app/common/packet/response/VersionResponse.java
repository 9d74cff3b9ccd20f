/*
 * Response packet whose body carries an OS label, a minimum and a maximum version, each as an int
 * code plus a String name, and an upgrade URL and message. The class is tagged with a service code
 * and hands its three constructor arguments straight to Packet.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "VERSION_RESPONSE")
public class VersionResponse extends Packet<VersionResponse.Data> implements Serializable {

    /**
     * The only constructor takes a ready Data body; Data itself has just the default no-arg
     * constructor and is filled through setters.
     */
    public VersionResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class Data implements Serializable {
        private String os;

        private int minVersionCode;
        
        private String minVersionName;

        private int maxVersionCode;
        
        private String maxVersionName;

        private String upgradeUrl;

        private String upgradeMessage;
    }
}
