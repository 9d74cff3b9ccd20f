/*
 * Request packet that carries one address string under service code ADDRESS_FIND_REQUEST and hands
 * the token and form to the Packet superclass.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "ADDRESS_FIND_REQUEST")
public class AddressFindRequest extends Packet<AddressFindRequest.Form> implements Serializable {

    @Data
    public static class Form implements Serializable {
        private String address;
    }

    public AddressFindRequest(String token, Form form) {
        super(token, form);
    }
}
