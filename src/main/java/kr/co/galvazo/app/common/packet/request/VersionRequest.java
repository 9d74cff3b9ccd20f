/*
 * Builds a Packet tagged VERSION_REQUEST whose Form carries only a versionKind string.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "VERSION_REQUEST")
public class VersionRequest extends Packet<VersionRequest.Form> implements Serializable {

    /**
     * As in VersionEditRequest, no token is taken; the two leading Packet constructor arguments
     * are passed as null and only the form is supplied.
     */
    public VersionRequest(Form form) {
        super(null, null, form);
    }

    @EqualsAndHashCode
    @Setter
    @ToString
    @Getter
    public static class Form implements Serializable {
        private String versionKind;
    }
}
