/*
 * Serializable amount and fee record whose countFeeUnit, a FeeUnit enum, stays null until set,
 * unlike the primitive numeric fields.
 */
package kr.co.galvazo.app.common.model.dto;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

@Data
public class AmountDto implements Serializable {

    private long no;
    private double toAmount;
    private double fee;
    private DomainType.FeeUnit countFeeUnit;
    private double countFee;

}
