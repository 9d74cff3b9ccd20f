/*
 * Holds an order's payment figures and discount list as plain mutable data; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CNTKakaoOrderPaymentInfoDto implements Serializable {
    private String paid_by;
    private int pay_order_price;
    private int pay_price;
    private List<CNTKakaoOrderPaymentDiscountInfosDto> discount_infos;
    private int delivery_price;
}
