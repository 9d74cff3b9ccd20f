/*
 * Groups deposit-log kinds into named sets that callers test for membership. The sets overlap: the
 * count-fee set holds every kind in the staff-fee and shop-fee sets plus IF and OF.
 */
package kr.co.galvazo.app.common.service.base;

import java.util.Set;

import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.domain.DomainType;

public class BaseDepositLogKind {

    /**
     * Eight kinds: the four shop-fee kinds, the two staff-fee kinds, IF and OF.
     */
    public static Set<DomainType.DepositLogKind> COUNT_FEE_DEPOSIT_LOG_KIND_CODES = ArrayUtils.newSet(
            DomainType.DepositLogKind.CF,
            DomainType.DepositLogKind.BAD,
            DomainType.DepositLogKind.BAM,
            DomainType.DepositLogKind.BAA,
            DomainType.DepositLogKind.BFD,
            DomainType.DepositLogKind.BFB,
            DomainType.DepositLogKind.IF,
            DomainType.DepositLogKind.OF
    );

    /**
     * Shares no kind with the count-fee set.
     */
    public static Set<DomainType.DepositLogKind> FEE_DEPOSIT_LOG_KIND_CODES = ArrayUtils.newSet(
            DomainType.DepositLogKind.DCF,
            DomainType.DepositLogKind.CSF
    );

    public static Set<DomainType.DepositLogKind> PAY_CHANGE_DEPOSIT_LOG_KIND_CODES = ArrayUtils.newSet(
            DomainType.DepositLogKind.TC,
            DomainType.DepositLogKind.PC
    );

    /**
     * A subset of COUNT_FEE_DEPOSIT_LOG_KIND_CODES.
     */
    public static Set<DomainType.DepositLogKind> STAFF_FEE_DEPOSIT_LOG_KIND_CODES = ArrayUtils.newSet(
            DomainType.DepositLogKind.BFD,
            DomainType.DepositLogKind.BFB
    );

    /**
     * Also a subset of the count-fee set, with no kind in common with the staff-fee set.
     */
    public static Set<DomainType.DepositLogKind> SHOP_FEE_DEPOSIT_LOG_KIND_CODES = ArrayUtils.newSet(
            DomainType.DepositLogKind.CF,
            DomainType.DepositLogKind.BAD,
            DomainType.DepositLogKind.BAM,
            DomainType.DepositLogKind.BAA
    );
}
