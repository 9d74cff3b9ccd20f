/*
 * Request packet tagged REGION_SEARCH_REQUEST that uses a RegionSearchParams object as its payload
 * instead of its own Form type, handing it with the access token to the Packet constructor.
 */
package kr.co.galvazo.app.common.packet.request;

import java.io.Serializable;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.model.params.RegionSearchParams;
import kr.co.galvazo.app.common.packet.Packet;

@PacketInfo(serviceCode = "REGION_SEARCH_REQUEST")
public class RegionSearchRequest extends Packet<RegionSearchParams> implements Serializable {
    public RegionSearchRequest(String accessToken, RegionSearchParams pathParams) {
        super(accessToken, pathParams);
    }
}
