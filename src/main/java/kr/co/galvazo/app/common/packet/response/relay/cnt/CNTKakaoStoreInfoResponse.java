/*
 * Response that adds a list of store DTOs to the inherited header fields and exposes only its
 * first entry.
 */
package kr.co.galvazo.app.common.packet.response.relay.cnt;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoHeaderDto;
import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoStoreDto;
import lombok.Data;

@Data
public class CNTKakaoStoreInfoResponse extends CNTKakaoHeaderDto implements Serializable {
    private List<CNTKakaoStoreDto> result_data;

    /**
     * Returns the first entry, or null for a null or empty list; since this method exists, Lombok
     * generates no getter of its own.
     */
    public CNTKakaoStoreDto getResult_data() {
        if (result_data != null && result_data.size() > 0) {
            return result_data.get(0);
        } else {
            return null;
        }
    }
}
