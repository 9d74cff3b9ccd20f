/*
 * Fixed sets of staff roles, one per administrative action, that callers test a user's roles
 * against. MANAGER belongs to every set. The sets differ only in which of MANAGER_STAFF,
 * MANAGER_SHOP, MANAGER_DEPOSIT and MANAGER_ROLE they add to it.
 */
package kr.co.galvazo.app.common.service.base;

import java.util.Set;

import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.domain.DomainType;

public class BaseRole {

    /**
     * The staff and shop deposit sets differ only in MANAGER_STAFF versus MANAGER_SHOP.
     */
    public static Set<DomainType.Role> ROLE_STAFF_DEPOSIT_CODES = ArrayUtils.newSet(
            DomainType.Role.MANAGER,
            DomainType.Role.MANAGER_STAFF,
            DomainType.Role.MANAGER_DEPOSIT,
            DomainType.Role.MANAGER_ROLE
    );

    public static Set<DomainType.Role> ROLE_SHOP_DEPOSIT_CODES = ArrayUtils.newSet(
            DomainType.Role.MANAGER,
            DomainType.Role.MANAGER_SHOP,
            DomainType.Role.MANAGER_DEPOSIT,
            DomainType.Role.MANAGER_ROLE
    );

    public static Set<DomainType.Role> ROLE_DEVICE_RESET_CODES = ArrayUtils.newSet(
            DomainType.Role.MANAGER,
            DomainType.Role.MANAGER_STAFF,
            DomainType.Role.MANAGER_ROLE
    );

    /**
     * Holds the same two roles as ROLE_STAFF_PASSWORD_RESET_CODES. Unlike
     * ROLE_STAFF_ROLE_EDIT_CODES, it does not include MANAGER_ROLE.
     */
    public static Set<DomainType.Role> ROLE_STAFF_ROLE_CODES = ArrayUtils.newSet(
            DomainType.Role.MANAGER,
            DomainType.Role.MANAGER_STAFF
    );

    public static Set<DomainType.Role> ROLE_STAFF_PASSWORD_RESET_CODES = ArrayUtils.newSet(
            DomainType.Role.MANAGER,
            DomainType.Role.MANAGER_STAFF
    );

    /**
     * Matches ROLE_SHOP_PASSWORD_RESET_CODES role for role.
     */
    public static Set<DomainType.Role> ROLE_SHOP_ROLE_CODES = ArrayUtils.newSet(
            DomainType.Role.MANAGER,
            DomainType.Role.MANAGER_SHOP
    );

    public static Set<DomainType.Role> ROLE_SHOP_PASSWORD_RESET_CODES = ArrayUtils.newSet(
            DomainType.Role.MANAGER,
            DomainType.Role.MANAGER_SHOP
    );

    /**
     * Equals ROLE_STAFF_ROLE_CODES plus MANAGER_ROLE.
     */
    public static Set<DomainType.Role> ROLE_STAFF_ROLE_EDIT_CODES = ArrayUtils.newSet(
            DomainType.Role.MANAGER,
            DomainType.Role.MANAGER_STAFF,
            DomainType.Role.MANAGER_ROLE
    );
}
