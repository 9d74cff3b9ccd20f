/*
 * Four staff-status sets, each named after a status letter. None of them contains the letter it is
 * named for, and none contains D.
 */
package kr.co.galvazo.app.common.service.base;

import java.util.Set;

import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.domain.DomainType;

public class BaseStaffStatus {

    /**
     * 상태 변경시 필요한 조건
     */
    public static Set<DomainType.StaffStatus> STAFF_STATUS_SHOW_D = ArrayUtils.newSet(
        DomainType.StaffStatus.Y, DomainType.StaffStatus.P, DomainType.StaffStatus.N
    );
    public static Set<DomainType.StaffStatus> STAFF_STATUS_SHOW_N = ArrayUtils.newSet(
        DomainType.StaffStatus.Y, DomainType.StaffStatus.P
    );
    /**
     * SHOW_P holds only Y, the smallest set. SHOW_D holds Y, P and N, the largest.
     */
    public static Set<DomainType.StaffStatus> STAFF_STATUS_SHOW_P = ArrayUtils.newSet(DomainType.StaffStatus.Y);
    public static Set<DomainType.StaffStatus> STAFF_STATUS_SHOW_Y = ArrayUtils.newSet(DomainType.StaffStatus.P, DomainType.StaffStatus.N);
}
