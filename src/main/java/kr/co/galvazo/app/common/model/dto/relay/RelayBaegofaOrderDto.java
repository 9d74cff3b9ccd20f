/*
 * Adds an order id, order site and processing status to the inherited BaegofaOrderDto fields.
 */
package kr.co.galvazo.app.common.model.dto.relay;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.relay.baegofa.BaegofaOrderDto;
import lombok.Data;

/**
 * 배고파 주문 OBJECT DTO
 */
@Data
public class RelayBaegofaOrderDto extends BaegofaOrderDto implements Serializable {

    private int orderid;
    private DomainType.RelayCompanyCode order_site;
    private DomainType.ProcessStatusCode process_status_code;

}
