/*
 * Request packet tagged SERVER_OPTIONS_EDIT_REQUEST whose payload is an array of forms, each
 * pairing a server option code with a boolean flag.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@PacketInfo(serviceCode = "SERVER_OPTIONS_EDIT_REQUEST")
public class ServerOptionsEditRequest extends Packet<ServerOptionsEditRequest.Form[]> implements Serializable {
    public ServerOptionsEditRequest(Form[] form) {
        // Unlike the token-taking requests here, this takes no access token and passes null for
        // the first two arguments of the three-argument Packet constructor.
        super(null, null, form);
    }

    @Data
    @NoArgsConstructor
    @ToString
    public static class Form implements Serializable {
        private DomainType.ServerOptionCode code;
        private boolean optionYn;
    }
}
