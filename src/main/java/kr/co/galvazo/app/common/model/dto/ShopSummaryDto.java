package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.base.BaseBusinessDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class ShopSummaryDto extends BaseBusinessDto implements Serializable {

    private int no;
    private DomainType.ShopStatus statusCode;
    private String id;
    private String name;
    private boolean telNoConfirm;        // 전화번호 확인 구분(true - 확인)
    private boolean addressConfirm;      // 매장주소 확인 구분(true - 확인)
    private boolean connectedYn;         // 서버 접속 여부(true - 접속중)

    private CompanySummaryDto company;
    private ShopGroupSummaryDto group;
    private OrderGroupSummaryDto orderGroup;
    private DepositDto deposit;
    private DataShopDto data;

    private boolean messageBlockYn;      // 메시지 서비스 사용여부(true - 서비스 제한)
    private boolean orderBlockYn;        // 주문접수 차단여부(true - 차단)

}
