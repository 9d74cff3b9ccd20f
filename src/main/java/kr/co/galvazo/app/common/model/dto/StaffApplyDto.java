/*
 * Holds one staff application record: the applicant's contact details, the company number it
 * belongs to, a memo, its registration status and when it was created.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over all eight fields.
 */
@Data
public class StaffApplyDto implements Serializable {

    private long no;                  // 일련번호
    private String name;              // 이름
    private int companyNo;            // 사업장 번호
    private String telNo;             // 일반전화번호
    private String cellNo;            // 휴대전화번호
    private String memo;              // 메모
    private DomainType.ApplyStatusCode statusCode;  // 등록 상태
    /**
     * java.util.Date carries the time of day as well as the date.
     */
    private Date createdDt;           // 등록 날짜

}
