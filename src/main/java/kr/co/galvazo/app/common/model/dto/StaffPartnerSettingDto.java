/*
 * Holds one staff member's setting for a partner code: the delivery-company fee, read according to
 * its FeeUnit.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class StaffPartnerSettingDto implements Serializable {
    private int staffNo;
    private String partnerCode;
    private DomainType.FeeUnit orderDeliverCompanyFeeUnit;
    private double orderDeliverCompanyFee;
}
