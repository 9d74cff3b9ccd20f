/*
 * Holds payment search criteria as a mutable Lombok bean whose equals and hashCode also compare
 * the state inherited from SearchParams.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Date;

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
public class PaymentSearchParams extends SearchParams implements Serializable {
    private Date searchFromDt;
    private Date searchToDt;
    private DomainType.PgCode pgCode;
    private String payCode;
    /**
     * These three are primitive ints, so a caller that never sets one gets 0, not null.
     */
    private int companyNo;
    private int staffNo;
    private int shopNo;
    /**
     * Unlike the ints, this Boolean stays null when unset.
     */
    private Boolean successPriceYn;
}
