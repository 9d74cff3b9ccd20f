/*
 * Abstract base that adds two int filters, both zero by default, to the paging and sorting of
 * SearchParams; equals and hashCode also compare the inherited fields.
 */
package kr.co.galvazo.app.common.model.params.base;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public abstract class BaseCompanyParentSearchParams extends SearchParams implements Serializable {

    @Getter
    private int quarterNo;

    @Getter
    private int branchNo;

}
