/*
 * Sets of company, staff and shop status codes that callers test an account's status against. N
 * and D appear in all three.
 */
package kr.co.galvazo.app.common.service.base;

import java.util.Set;

import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.domain.DomainType;

public class BaseUserStatusCode {

    /** 로그인 차단 관련 상태 */
    public static Set<DomainType.CompanyStatus> COMPANY_BLOCK_CODES = ArrayUtils.newSet(
            DomainType.CompanyStatus.N,
            DomainType.CompanyStatus.D
    );

    /**
     * Adds P to the N and D that the company and shop sets hold, so a staff status of P also
     * matches.
     */
    public static Set<DomainType.StaffStatus> STAFF_BLCOK_CODES = ArrayUtils.newSet(
            DomainType.StaffStatus.P,
            DomainType.StaffStatus.N,
            DomainType.StaffStatus.D
    );

    public static Set<DomainType.ShopStatus> SHOP_BLCOK_CODES = ArrayUtils.newSet(
            DomainType.ShopStatus.N,
            DomainType.ShopStatus.D
    );
}
