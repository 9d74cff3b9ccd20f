/*
 * Pairs an abbreviated staff record with one holiday, typed as java.sql.Date.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;

import lombok.Data;

@Data
public class StaffHolidayDto implements Serializable {
    private StaffAbbrDto staff;
    private Date holiday;
}
