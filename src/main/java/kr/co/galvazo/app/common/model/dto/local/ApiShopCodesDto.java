/*
 * Holds one shop code and shop name for an API entry and its relay company; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.model.dto.local;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class ApiShopCodesDto implements Serializable {

    private int apiNo;
    private DomainType.RelayCompanyCode apiOrderSite;
    private String apiShopCode;
    private String apiShopName;

}
