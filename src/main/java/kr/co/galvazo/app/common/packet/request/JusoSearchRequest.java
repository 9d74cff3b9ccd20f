/*
 * Request packet pairing a token with JusoBuildSearchParams as its payload, both handed straight
 * to the Packet constructor, under its annotated service code.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.JusoBuildSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "JUSO_SEARCH_REQUEST")
public class JusoSearchRequest extends Packet<JusoBuildSearchParams> implements Serializable {

    public JusoSearchRequest(String token, JusoBuildSearchParams form) {
        super(token, form);
    }
}
