/*
 * Relay reply for accepted Kakao orders that adds a list of CNTKakaoOrderDto entries to the
 * inherited relay response fields.
 */
package kr.co.galvazo.app.common.packet.response.relay;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoOrderDto;
import kr.co.galvazo.app.common.model.params.relay.RelayCommonResponseParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Only data takes part in equals and hashCode, since superclass fields are excluded by default.
 */
@EqualsAndHashCode
public class RelayKakaoOrderAcceptResponse extends RelayCommonResponseParams implements Serializable {
    @Getter
    private List<CNTKakaoOrderDto> data;

    public void setData(List<CNTKakaoOrderDto> data) {
        this.data = data;
    }

    /**
     * The text lists data alone; inherited fields are omitted.
     */
    @Override
    public String toString() {
        return "RelayKakaoOrderAcceptResponse(" +
                "data=" + data +
                ')';
    }
}
