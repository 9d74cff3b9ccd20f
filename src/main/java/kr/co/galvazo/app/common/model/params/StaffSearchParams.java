/*
 * Holds the filters for a staff search as a serializable bean; Lombok generates accessors,
 * toString, and equals and hashCode that also compare the fields inherited from the company search
 * base.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.params.base.BaseCompanySearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class StaffSearchParams extends BaseCompanySearchParams implements Serializable {

    private int no;

    private String searchValue;

    /**
     * These filters are sets, so a status, group or role given twice is held once.
     */
    private Set<DomainType.StaffStatus> statusCodes;

    private String id;

    private String name;

    private String bankCode;

    private String bankAccountNo;

    private Set<Long> groupNos;

    private Set<Long> orderGroupNos;

    private Set<DomainType.Role> roles;

    /**
     * Both flags default to false.
     */
    private boolean connectedYn;

    private boolean shareOrderYn;

    private Set<Integer> shareStaffNos;

}
