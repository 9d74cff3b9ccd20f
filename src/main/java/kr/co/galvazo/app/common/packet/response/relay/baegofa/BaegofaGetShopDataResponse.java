/*
 * Shop data response: a list of BaegofaShopDto entries added to the fields inherited from
 * BaegofaCommonDto, with Lombok generating accessors, equals and toString.
 */
package kr.co.galvazo.app.common.packet.response.relay.baegofa;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.baegofa.BaegofaCommonDto;
import kr.co.galvazo.app.common.model.dto.relay.baegofa.BaegofaShopDto;
import lombok.Data;

@Data
public class BaegofaGetShopDataResponse extends BaegofaCommonDto implements Serializable {
    private List<BaegofaShopDto> data;

    public BaegofaGetShopDataResponse() {
    }
}
