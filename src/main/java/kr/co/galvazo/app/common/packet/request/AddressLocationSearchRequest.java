/*
 * Wraps address-location search parameters and a token in a Packet, tagged with its own service
 * code through the PacketInfo annotation.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.AddressLocationSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "ADDRESS_LOCATION_SEARCH_REQUEST")
public class AddressLocationSearchRequest extends Packet<AddressLocationSearchParams> implements Serializable {

    /**
     * Hands both arguments unchanged to the Packet constructor, with no checks of its own.
     */
    public AddressLocationSearchRequest(String token, AddressLocationSearchParams form) {
        super(token, form);
    }
}
