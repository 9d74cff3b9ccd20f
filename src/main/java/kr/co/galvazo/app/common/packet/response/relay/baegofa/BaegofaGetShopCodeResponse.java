/*
 * Shop-code list response built on the fields inherited from BaegofaCommonDto, with
 * Lombok-generated accessors, equality and toString.
 */
package kr.co.galvazo.app.common.packet.response.relay.baegofa;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.relay.baegofa.BaegofaCommonDto;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Written fully qualified because the nested class below takes the simple name Data.
 */
@lombok.Data
public class BaegofaGetShopCodeResponse extends BaegofaCommonDto implements Serializable {
    private List<Data> data;

    public BaegofaGetShopCodeResponse() {
    }

    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public class Data implements Serializable {
        private String shop_code;
    }
}
