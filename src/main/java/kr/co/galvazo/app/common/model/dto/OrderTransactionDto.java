/*
 * Records one processing step of an order as a serializable bean: the staff member, the resulting
 * status codes, the changed data, and who created the step and when.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class OrderTransactionDto implements Serializable {
    private long no;                                                // 번호
    /**
     * Boxed Integer, so this can be null when no staff member is set, unlike the primitive
     * createdNo.
     */
    private Integer staffNo;                                        // 직원번호
    private DomainType.ProcessStatusCode processStatusCode;         // 처리상태코드
    private DomainType.CompleteStatusCode completeStatusCode;       // 완료상태코드
    /**
     * Stored as one plain string; nothing here checks or parses its content.
     */
    private String changedData;                                     // 변경데이터
    private DomainType.CreatedTransactionType createdTransactionType; // 처리작업타입
    private DomainType.ActorType createdActorType;                  // 처리행위자타입
    private int createdNo;                                          // 생성번호
    private Date createdDt;                                         // 생성일시
}
