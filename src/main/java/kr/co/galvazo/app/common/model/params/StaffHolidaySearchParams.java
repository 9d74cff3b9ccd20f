/*
 * Holds a company number, a staff number and a date range as staff holiday search criteria, with
 * Lombok accessors and equality that includes SearchParams.
 */
package kr.co.galvazo.app.common.model.params;

import java.io.Serializable;
import java.sql.Date;

import kr.co.galvazo.app.common.model.params.base.SearchParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class StaffHolidaySearchParams extends SearchParams implements Serializable {
    private int companyNo;
    private int staffNo;
    /**
     * These use java.sql.Date, unlike the java.util.Date range in PaymentSearchParams.
     */
    private Date searchFromDate;
    private Date searchToDate;
}
