/*
 * Request packet, labelled with its service code, that carries a token and reuses the shared
 * LocationLogSearchParams model as its form instead of declaring a nested Form class.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.LocationLogSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "LOCATION_LOG_SEARCH_REQUEST")
public class LocationLogSearchRequest extends Packet<LocationLogSearchParams> implements Serializable {

    public LocationLogSearchRequest(String token, LocationLogSearchParams form) {
        super(token, form);
    }
}
