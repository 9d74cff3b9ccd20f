/*
 * Relay reply for accepted orders that adds a list of order parameters to the relay response
 * fields inherited from RelayCommonResponseParams.
 */
package kr.co.galvazo.app.common.packet.response.relay;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.params.relay.RelayCommonResponseParams;
import kr.co.galvazo.app.common.model.params.relay.RelayOrderBaseParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Lombok's default leaves out superclass fields, so only data decides equals and hashCode.
 */
@EqualsAndHashCode
public class RelayBaegofaOrderAcceptResponse extends RelayCommonResponseParams implements Serializable {
    @Getter
    private List<RelayOrderBaseParams> data;

    public void setData(List<RelayOrderBaseParams> data) {
        this.data = data;
    }

    /**
     * Prints only data; inherited fields are not shown.
     */
    @Override
    public String toString() {
        return "RelayBaegofaOrderAcceptResponse(" +
                "data=" + data +
                ')';
    }
}
