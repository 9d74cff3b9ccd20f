/*
 * Serializable Lombok form for one amount-based fee band: an upper amount, its fee, and a
 * per-count fee with its FeeUnit.
 */
package kr.co.galvazo.app.common.model.form;

import java.io.Serializable;

import kr.co.galvazo.app.common.domain.DomainType;
import lombok.Data;

/** 금액별 수수료 구간 입력 */
@Data
public class AmountForm implements Serializable {

    private long no;
    private double toAmount;
    private double fee;
    private DomainType.FeeUnit countFeeUnit;
    private double countFee;

}
