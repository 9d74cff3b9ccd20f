/*
 * Builds a Packet tagged VERSION_EDIT_REQUEST from a Form describing minimum and maximum version
 * codes and names, an upgrade URL and an upgrade message for one versionKind.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "VERSION_EDIT_REQUEST")
public class VersionEditRequest extends Packet<VersionEditRequest.Form> implements Serializable {

    /**
     * Unlike the token-based requests, it takes no token and passes null for both leading
     * arguments of the three-argument Packet constructor.
     */
    public VersionEditRequest(Form form) {
        super(null, null, form);
    }

    @EqualsAndHashCode
    @Setter
    @ToString
    @Getter
    public static class Form implements Serializable {
        private String versionKind;
        private int minVersionCode;
        private String minVersionName;
        private int maxVersionCode;
        private String maxVersionName;
        private String upgradeUrl;
        private String upgradeMessage;
    }
}
