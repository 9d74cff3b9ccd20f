/*
 * Holds message search criteria on top of the inherited SearchParams fields. Lombok generates the
 * accessors, and equality also compares the superclass fields.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MessageSearchParams extends SearchParams implements Serializable {

    private long lastNo;
    private SearchKind searchKind;
    private int companyNo;
    private int staffNo;
    private int shopNo;
    private Date searchFromDt;
    private Date searchToDt;
    private String fromName;
    private String toName;
    /**
     * Boxed Boolean, so it can be null, unlike the primitive numbers here, which default to zero.
     */
    private Boolean blockYn;

    public enum SearchKind {
        DS,
        DC,
        FF,
        MM,
        CS;
    }
}
