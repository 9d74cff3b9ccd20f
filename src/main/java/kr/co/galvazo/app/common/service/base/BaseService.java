/*
 * Static checks on a login session or a staff summary. The actor-type tests compare the session's
 * actor type with F or S. The role tests pass the held roles, along with a one-role set, to
 * ArrayUtils.hasValue. Each method returns false for a null argument instead of throwing.
 */
package kr.co.galvazo.app.common.service.base;

import java.util.Set;

import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;

public class BaseService {


    public static Set<DomainType.Role> staffCompanyRoles = ArrayUtils.newSet(
            DomainType.Role.MANAGER
    );
    public static Set<DomainType.Role> staffDeliverRoles = ArrayUtils.newSet(
            DomainType.Role.DELIVER
    );

    public static boolean isStaff(TokenInfo session) {
        // True only when the actor type is exactly F. A session with actor type C or S gives
        // false, and isShop does the same test for S.
        return session != null && session.getActorType() == DomainType.ActorType.F;
    }

    public static boolean isStaffCompany(TokenInfo session) {
        if (session == null) return false;
        // The TokenInfo overload reads getStaffRoles, while the StaffSummaryDto overload reads
        // getRoles, both against the same role set.
        return ArrayUtils.hasValue(session.getStaffRoles(), staffCompanyRoles);
    }

    public static boolean isStaffCompany(StaffSummaryDto staff) {
        if (staff == null) return false;
        return ArrayUtils.hasValue(staff.getRoles(), staffCompanyRoles);
    }

    public static boolean isStaffDeliver(TokenInfo session) {
        if (session == null) return false;
        return ArrayUtils.hasValue(session.getStaffRoles(), staffDeliverRoles);
    }

    public static boolean isStaffDeliver(StaffSummaryDto staff) {
        if (staff == null) return false;
        return ArrayUtils.hasValue(staff.getRoles(), staffDeliverRoles);
    }

    public static boolean isShop(TokenInfo session) {
        return session != null && session.getActorType() == DomainType.ActorType.S;
    }

}
