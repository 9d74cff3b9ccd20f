/*
 * Carries shop search criteria beyond those of BaseCompanySearchParams, as a Lombok bean whose
 * equals and hashCode include the inherited fields.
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

@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class ShopSearchParams extends BaseCompanySearchParams implements Serializable {
    /**
     * This is a primitive int and reads 0 when unset, while each Set field stays null until
     * assigned.
     */
    private int no;
    private String searchValue;
    private Set<DomainType.ShopStatus> statusCodes;
    private String id;
    private String name;
    private String bossName;
    private String bankCode;
    private String bankAccountNo;
    private Set<Long> groupNos;
    private Set<Long> orderGroupNos;
    /**
     * A primitive boolean, so it is false when never set.
     */
    private boolean connectedYn;
    private Set<String> partnerCodes;
    private String partnerShopCode;
}
