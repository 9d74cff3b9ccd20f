/*
 * Holds staff application search criteria, namely a company number, a name and a set of
 * ApplyStatusCode values, with Lombok accessors and equality that includes SearchParams.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Set;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class StaffApplySearchParams extends SearchParams implements Serializable {
    /**
     * Primitive, so it reads 0 when unset.
     */
    private int companyNo;
    private String name;
    private Set<DomainType.ApplyStatusCode> statusCodes;
}
