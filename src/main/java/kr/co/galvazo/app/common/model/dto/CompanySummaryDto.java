/*
 * Serializable company summary adding a number, kind code and name to BaseBusinessDto; the
 * Lombok-generated equals and hashCode also compare the inherited fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.base.BaseBusinessDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

/** 업체 요약 정보 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CompanySummaryDto extends BaseBusinessDto implements Serializable {

    private int no;
    private DomainType.CompanyKind kindCode;     // 업종 구분
    private String name;                         // 업체명
}
