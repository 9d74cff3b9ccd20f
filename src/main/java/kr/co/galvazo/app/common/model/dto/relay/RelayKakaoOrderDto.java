/*
 * Adds an order id, order site and processing status to the inherited CNTKakaoOrderDto fields; by
 * default Lombok's equals and hashCode ignore the inherited fields.
 */
package kr.co.galvazo.app.common.model.dto.relay;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.relay.cnt.CNTKakaoOrderDto;
import lombok.Data;

/**
 * 카카오 주문 OBJECT DTO
 */
@Data
public class RelayKakaoOrderDto extends CNTKakaoOrderDto {

    private int orderid;
    private DomainType.RelayCompanyCode order_site;
    private DomainType.ProcessStatusCode process_status_code;

}
