/*
 * Lombok @Data gives getters, setters, equals, hashCode and toString to this serializable record
 * of a date, company, staff and shop numbers, a deposit log kind, and three price amounts.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.sql.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class TotalDepositDto implements Serializable{
    private Date date;
    private int tranCompanyNo;
    private int companyNo;
    private int staffNo;
    private int shopNo;
    private String name;
    private DomainType.DepositLogKind kindCode;
    private double fromPrice;
    private double toPrice;
    private double defaultFee;

}
