package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/** 배송예정시간 관계 */
@Data
public class OrderDelayDto implements Serializable {
    private long no;
    private int shopNo;                                          // 매장번호
    private String saleNo;                                       // 판매번호
    private Date pickupDelayDt;                                  // 픽업요청 후 다시 등록한 예상 도착시간
    private Date readyPickupDelayDt;                             // 픽업준비 후 다시 등록한 예상 도착시간
    private DomainType.DelayReasonCode delayReasonCode;          // 지연이유코드
}
