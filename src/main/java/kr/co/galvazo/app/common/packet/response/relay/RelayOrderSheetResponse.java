/*
 * Relay order-sheet reply that extends CNTKakaoHeaderDto with a list of RelayKakaoOrderDto entries
 * under result_data and a single RelayOrderBaseParams under orders.
 */
package kr.co.galvazo.app.common.packet.response.relay;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.RelayKakaoOrderDto;
import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoHeaderDto;
import kr.co.galvazo.app.common.model.params.relay.RelayOrderBaseParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * callSuper = false keeps the inherited header fields out of equals and hashCode, so two sheets
 * with the same result_data and orders are equal even when their headers differ.
 */
@EqualsAndHashCode(callSuper = false)
public class RelayOrderSheetResponse extends CNTKakaoHeaderDto implements Serializable {

    @Getter
    private List<RelayKakaoOrderDto> result_data;
    @Getter
    private RelayOrderBaseParams orders;

    public void setOrders(RelayOrderBaseParams orders) {
        this.orders = orders;
    }

    public void setResult_data(List<RelayKakaoOrderDto> result_data) {
        this.result_data = result_data;
    }

    /**
     * The text shows result_data and orders but none of the header fields.
     */
    @Override
    public String toString() {
        return "RelayOrderSheetResponse(" +
                "result_data=" + result_data +
                ", orders=" + orders +
                ')';
    }
}
