/*
 * Serializable data holder for one deposit log entry, pairing a sending side and a receiving side,
 * each given by company, staff and shop numbers, a name and two amounts.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so any added field
 * joins equality.
 */
@Data
public class DepositLackLogDto implements Serializable {
    private long no;
    private Date createdDt;
    private DomainType.ActorType modifiedActorType; // 수정한 Actor의 타입
    private int modifiedNo; // 수정한 Actor의 액터번호
    private Date modifiedDt; // 최종수정일시

    private int fromCompanyNo;
    private int fromStaffNo;
    private int fromShopNo;
    private String fromName;               // 송금인 = (from) 채널주, 매장관리자 성명
    private double fromPrice;
    private double fromRealPrice;

    private int toCompanyNo;
    private int toStaffNo;
    private int toShopNo;
    private String toName;                      // (to) 채널주, 매장관리자 성명
    private double toPrice;
    private double toRealPrice;

    private long orderNo;
    private String memo;
    private DomainType.DepositLogKind kindCode;

    /**
     * Lombok names this boolean's getter isConfirmYn.
     */
    private boolean confirmYn;     // 확인 여부

}
