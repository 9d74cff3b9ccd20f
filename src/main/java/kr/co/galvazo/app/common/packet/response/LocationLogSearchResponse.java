/*
 * Paged response for location log searches, registered as LOCATION_LOG_SEARCH_RESPONSE. Each
 * LocationLogData row holds a log number, two coordinate pairs, the type and number of the actor
 * that created it and its creation time. Data wraps those rows in a PageList with total and page
 * counts, and Packet adds the result code and message.
 */
package kr.co.galvazo.app.common.packet.response;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.foundation.PageList;
import kr.co.galvazo.app.common.packet.Packet;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@PacketInfo(serviceCode = "LOCATION_LOG_SEARCH_RESPONSE")
public class LocationLogSearchResponse extends Packet<LocationLogSearchResponse.Data> implements Serializable {

    public LocationLogSearchResponse(String resultCode, String resultMessage, Data body) {
        super(resultCode, resultMessage, body);
    }

    @ToString
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class LocationLogData implements Serializable {
        private long no;
        /**
         * The boxed Double coordinates can hold null, unlike the primitive no and createdNo
         * fields, which default to zero.
         */
        private Double lng;
        private Double lat;
        private Double x;
        private Double y;
        private DomainType.ActorType createdActorType;
        private int createdNo;
        private Date createdDt;
    }

    @ToString
    @Getter
    @Setter
    @EqualsAndHashCode(callSuper = true)
    public static class Data extends PageList<LocationLogData> implements Serializable {

        public Data(long total, int pages, List<LocationLogData> addressLocations) {
            super(total, pages, addressLocations);
        }
    }
}
