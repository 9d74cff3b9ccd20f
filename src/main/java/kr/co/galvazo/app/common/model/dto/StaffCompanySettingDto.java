/*
 * Links one staff number to one company number and the set of roles held there; Lombok @Data
 * writes the accessors.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class StaffCompanySettingDto implements Serializable {
    private int staffNo;
    private int companyNo;
    private Set<DomainType.Role> roles;     // 권한
}
