/*
 * Request packet that carries only a numeric no under service code ADDRESS_LOCATION_REMOVE_REQUEST
 * and passes token and form to Packet.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.Data;

@PacketInfo(serviceCode = "ADDRESS_LOCATION_REMOVE_REQUEST")
public class AddressLocationRemoveRequest extends Packet<AddressLocationRemoveRequest.Form> implements Serializable {

    @Data
    public static class Form implements Serializable {
        /**
         * Primitive long, so an unset value reads as 0 rather than null.
         */
        private long no;
    }

    public AddressLocationRemoveRequest(String token, Form form) {
        super(token, form);
    }
}
