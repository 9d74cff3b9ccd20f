/*
 * Request packet tagged REGION_REMOVE_REQUEST whose form carries only a region code; the
 * constructor passes the access token and form unchanged to the Packet superclass.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;
import lombok.NoArgsConstructor;

@PacketInfo(serviceCode = "REGION_REMOVE_REQUEST")
public class RegionRemoveRequest extends Packet<RegionRemoveRequest.Form> implements Serializable {
    public RegionRemoveRequest(String accessToken, Form form) {
        super(accessToken, form);
    }

    @Data
    @NoArgsConstructor
    public static class Form implements Serializable {
        private String code;
    }
}
