/*
 * Response packet for a relay order-sheet call: the relay header fields inherited from
 * RelayHeaderDto, plus a list of order rows and an order-parameter object, with Lombok-generated
 * accessors.
 */
package kr.co.galvazo.app.common.packet.response.relay.baegofa;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.RelayBaegofaOrderDto;
import kr.co.galvazo.app.common.model.dto.relay.RelayHeaderDto;
import kr.co.galvazo.app.common.model.params.relay.RelayOrderBaseParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class BaegofaOrderSheetResponse extends RelayHeaderDto implements Serializable {
    private List<RelayBaegofaOrderDto> result_data;
    private RelayOrderBaseParams orders;
}
