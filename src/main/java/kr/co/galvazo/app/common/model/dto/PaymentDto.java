/*
 * Serializable store payment record that carries its payment codes, customer name, company, staff
 * and shop numbers, amounts and event times; Lombok generates accessors, equals, hashCode and
 * toString over every field.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;
import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 매장 결제 Dto
 */
@Data
@EqualsAndHashCode
public class PaymentDto implements Serializable {
    private DomainType.PgCode pgCode;
    private String            payCode;

    // 고객
    private String payName;

    private int       companyNo;
    private int       staffNo;
    private int       shopNo;
    private String    name;
    private String    businessName;
    private String    bossName;
    private double    price;
    private double    successPrice;
    /**
     * Lombok's accessors pass these Date objects through by reference, so changing a returned Date
     * also changes this record.
     */
    private Date      successDt;
    private Date      cancelDt;
    private Date      cancelConfirmDt;
    /**
     * Lombok names the getter isManualYn for this boolean.
     */
    private boolean   manualYn;
}
