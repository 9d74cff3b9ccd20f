/*
 * Static lookup tables that sort order process status codes into named groups and map them to
 * assign types, completion codes, actor types and permitted status changes. The sets are built by
 * field initializers and the maps are filled by static blocks when the class loads, so callers
 * only read them through membership tests and get calls. Nothing here inspects an order. Services
 * holding an order's current code look it up in these tables to decide what the order may do. A
 * code or type with no entry in a map yields null from get, so every lookup has to handle that.
 */
package kr.co.galvazo.app.common.service.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.domain.DomainType;

/**
 * Holds constants only: every member is static and there is no instance state.
 */
public class BaseOrderStatus {

    /**
     * Holds the same four codes as READY_PROCESS_CODES plus SR and CR, so a membership test
     * against it also accepts those two.
     */
    public static Set<DomainType.ProcessStatusCode> SHOP_READY_PROCESS_CODES = ArrayUtils.newSet(
            DomainType.ProcessStatusCode.SR,
            DomainType.ProcessStatusCode.CR,
            DomainType.ProcessStatusCode.SO,
            DomainType.ProcessStatusCode.DT,
            DomainType.ProcessStatusCode.DR,
            DomainType.ProcessStatusCode.CC
    );

    /**
     * A subset of SHOP_READY_PROCESS_CODES. DR and CC are also in BACK_PROCESS_CODES, so one code
     * can match several groups at once.
     */
    public static Set<DomainType.ProcessStatusCode> READY_PROCESS_CODES = ArrayUtils.newSet(
            DomainType.ProcessStatusCode.SO,
            DomainType.ProcessStatusCode.DT,
            DomainType.ProcessStatusCode.DR,
            DomainType.ProcessStatusCode.CC
    );

    /**
     * CO 고객 예약, DO 입점사 예약(고객 배달)
     */
    public static Set<DomainType.ProcessStatusCode> ASSIGN_PROCESS_CODES = ArrayUtils.newSet(
            DomainType.ProcessStatusCode.CO,
            DomainType.ProcessStatusCode.DO
    );

    /**
     * 배달원 배차 진행중 (배차진행, 배차확정, 결제완료, 배차중)
     */
    public static Set<DomainType.ProcessStatusCode> ACCEPT_PROCESS_CODES = ArrayUtils.newSet(
            DomainType.ProcessStatusCode.DA,
            DomainType.ProcessStatusCode.DC,
            DomainType.ProcessStatusCode.DB,
            DomainType.ProcessStatusCode.DP
    );

    /**
     * 배차 완료 진행중 ( 결제완료, 배차완료 )
     */
    public static Set<DomainType.ProcessStatusCode> PAYMENT_PROCESS_CODES = ArrayUtils.newSet(
            DomainType.ProcessStatusCode.DP,
            DomainType.ProcessStatusCode.DD
    );

    /**
     * 배차 실패 조건 재배차 불가능 조건 ( 배달 배정중, 배달 배정 실패, 주문 예약, 주문 예약 실패, 결제 요청, 결제 요청 실패)
     */
    public static Set<DomainType.ProcessStatusCode> BACK_PROCESS_CODES = ArrayUtils.newSet(
            DomainType.ProcessStatusCode.DR,
            DomainType.ProcessStatusCode.CC,
            DomainType.ProcessStatusCode.CR,
            DomainType.ProcessStatusCode.SR,
            DomainType.ProcessStatusCode.CE,
            DomainType.ProcessStatusCode.SE
    );

    /**
     * A subset of BACK_PROCESS_CODES without DR and CC. CE and SE here are the only codes that
     * PROCESS_TO_COMPLETE maps to N.
     */
    public static Set<DomainType.ProcessStatusCode> CANCEL_PROCESS_CODES = ArrayUtils.newSet(
            DomainType.ProcessStatusCode.CR,
            DomainType.ProcessStatusCode.SR,
            DomainType.ProcessStatusCode.CE,
            DomainType.ProcessStatusCode.SE
    );

    /**
     * Keyed by assign type. C and A both resolve to CO, and D resolves to DO, so every value lands
     * in ASSIGN_PROCESS_CODES. An assign type with no entry returns null.
     */
    public static final Map<DomainType.AssignTypeCode, DomainType.ProcessStatusCode> ASSIGN_TYPE_TO_PROCESS = new HashMap<>();

    static {
        ASSIGN_TYPE_TO_PROCESS.put(DomainType.AssignTypeCode.C, DomainType.ProcessStatusCode.CO);
        ASSIGN_TYPE_TO_PROCESS.put(DomainType.AssignTypeCode.D, DomainType.ProcessStatusCode.DO);
        // A shares C's target, so get(A) and get(C) both return CO.
        ASSIGN_TYPE_TO_PROCESS.put(DomainType.AssignTypeCode.A, DomainType.ProcessStatusCode.CO);
    }

    /**
     * Each of the fifteen process codes named in this class is a key here. DD alone maps to Y, CE
     * and SE map to N, and the other twelve map to P.
     */
    public static final Map<DomainType.ProcessStatusCode, DomainType.CompleteStatusCode> PROCESS_TO_COMPLETE = new HashMap<>();

    static {
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.SO, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.CO, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.DO, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.DA, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.DT, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.DR, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.CC, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.CR, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.SR, DomainType.CompleteStatusCode.P);
        // CE and SE are the two N entries, and both also sit in CANCEL_PROCESS_CODES and
        // BACK_PROCESS_CODES.
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.CE, DomainType.CompleteStatusCode.N);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.SE, DomainType.CompleteStatusCode.N);

        // 결제 진행 관련
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.DC, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.DB, DomainType.CompleteStatusCode.P);
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.DP, DomainType.CompleteStatusCode.P);
        // DD is the only code that reaches Y. In CAN_CHANGE_STATUS it is paired with DP alone.
        PROCESS_TO_COMPLETE.put(DomainType.ProcessStatusCode.DD, DomainType.CompleteStatusCode.Y);

    }

    /**
     * Ten codes. CR, SR, CE, SE and DD are left out, so a check against this set rejects an order
     * in any of those five.
     */
    public static final Set<DomainType.ProcessStatusCode> CAN_EDIT_STATUS
        = ArrayUtils.newSet(
        // 이때만 주문요청조건 변경/취소 가능
            DomainType.ProcessStatusCode.SO,
            DomainType.ProcessStatusCode.CO,
            DomainType.ProcessStatusCode.DO,
            DomainType.ProcessStatusCode.DA,
            DomainType.ProcessStatusCode.DT,
            DomainType.ProcessStatusCode.DR,
            DomainType.ProcessStatusCode.CC,
            DomainType.ProcessStatusCode.DC,
            DomainType.ProcessStatusCode.DB,
            DomainType.ProcessStatusCode.DP
        );

    /**
     * Lists the process codes tied to each actor type. An actor type with no entry returns null
     * from get, not an empty set.
     */
    public static final Map<DomainType.ActorType, Set<DomainType.ProcessStatusCode>> CAN_CHANGE_STATUS_BY_ACTOR = new HashMap<>();

    static {
        // C and S both hold CE and SE, so a membership test for either of those codes passes for
        // both actors.
        CAN_CHANGE_STATUS_BY_ACTOR.put(DomainType.ActorType.C, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.CO,
                DomainType.ProcessStatusCode.CC,
                DomainType.ProcessStatusCode.CR,
                DomainType.ProcessStatusCode.CE,
                DomainType.ProcessStatusCode.SE
        ));
        // All eight codes for F start with D, and none of them appears in the C or S sets.
        CAN_CHANGE_STATUS_BY_ACTOR.put(DomainType.ActorType.F, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.DO,
                DomainType.ProcessStatusCode.DA,
                DomainType.ProcessStatusCode.DT,
                DomainType.ProcessStatusCode.DR,
                DomainType.ProcessStatusCode.DC,
                DomainType.ProcessStatusCode.DB,
                DomainType.ProcessStatusCode.DP,
                DomainType.ProcessStatusCode.DD
        ));
        CAN_CHANGE_STATUS_BY_ACTOR.put(DomainType.ActorType.S, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.SO,
                DomainType.ProcessStatusCode.SR,
                DomainType.ProcessStatusCode.CE,
                DomainType.ProcessStatusCode.SE
        ));
    }

    /**
     * Keyed by a process code, each entry lists the codes it may be paired with in a status
     * change. Thirteen codes have entries. SO and DT have none, so get returns null for them.
     */
    public static final Map<DomainType.ProcessStatusCode, Set<DomainType.ProcessStatusCode>> CAN_CHANGE_STATUS = new HashMap<>();

    static {
        // CO's set is the only entry that contains its own key, so a check of CO against CO passes
        // while, for example, DA against DA finds no match.
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.CO, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.SO,   // 변경
                DomainType.ProcessStatusCode.CO,   // 유지
                DomainType.ProcessStatusCode.DO,    // 변경
                DomainType.ProcessStatusCode.DA,    // 변경
                DomainType.ProcessStatusCode.DT,    // 변경
                DomainType.ProcessStatusCode.DR,    // 변경
                DomainType.ProcessStatusCode.CC    // 변경
        ));
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DO, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.SO,   // 변경
                DomainType.ProcessStatusCode.DT,    // 변경
                DomainType.ProcessStatusCode.DR,    // 변경
                DomainType.ProcessStatusCode.CC    // 변경
        ));
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DA, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.CO,   // 변경
                DomainType.ProcessStatusCode.DO,    // 변경
                DomainType.ProcessStatusCode.DC,     // 변경
                DomainType.ProcessStatusCode.DB,      // 변경
                DomainType.ProcessStatusCode.DP      // 변경
        ));
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DR, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.CO,   // 변경
                DomainType.ProcessStatusCode.DO,    // 변경
                DomainType.ProcessStatusCode.DA,    // 변경
                DomainType.ProcessStatusCode.DC,    // 변경
                DomainType.ProcessStatusCode.DB,    // 변경
                DomainType.ProcessStatusCode.DP     // 변경
        ));
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.CC, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.CO,   // 변경
                DomainType.ProcessStatusCode.DO,    // 변경
                DomainType.ProcessStatusCode.DA    // 변경
        ));
        // Holds the same seven codes as the CO entry above: SO, CO, DO, DA, DT, DR and CC.
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.CR, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.SO,  // 변경
                DomainType.ProcessStatusCode.CO,   // 변경
                DomainType.ProcessStatusCode.DO,  // 변경
                DomainType.ProcessStatusCode.DA,    // 변경
                DomainType.ProcessStatusCode.DT,    // 변경
                DomainType.ProcessStatusCode.DR,    // 변경
                DomainType.ProcessStatusCode.CC    // 변경
        ));
        // Holds CR's seven codes plus DC and DB, nine in all.
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.SR, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.SO,  // 변경
                DomainType.ProcessStatusCode.CO,   // 변경
                DomainType.ProcessStatusCode.DO,    // 변경
                DomainType.ProcessStatusCode.DA,    // 변경
                DomainType.ProcessStatusCode.DT,    // 변경
                DomainType.ProcessStatusCode.DR,    // 변경
                DomainType.ProcessStatusCode.CC,    // 변경
                DomainType.ProcessStatusCode.DC,   // 변경
                DomainType.ProcessStatusCode.DB   // 변경
        ));
        // CE and SE each pair with exactly one code, CR and SR respectively.
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.CE, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.CR   //  변경
        ));
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.SE, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.SR   //  변경
        ));
        // The put for the same key just below replaces this set.
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DC, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.DA,     // 변경
                DomainType.ProcessStatusCode.DB,      // 변경
                DomainType.ProcessStatusCode.DP       // 변경
        ));
        // HashMap.put replaces the DC entry made just above. As a result, get(DC) returns the set
        // holding DA alone, not DA, DB and DP.
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DC, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.DA       // 변경
        ));
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DB, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.DA,     // 변경
                DomainType.ProcessStatusCode.DC,      // 변경
                DomainType.ProcessStatusCode.DP      // 변경
        ));
        // Likewise replaces the DB entry above, so get(DB) returns DA and DC without DP.
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DB, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.DA,     // 변경
                DomainType.ProcessStatusCode.DC      // 변경
        ));
        // DP pairs with DA, DC and DB. DD, in turn, pairs only with DP.
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DP, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.DA,     // 변경
                DomainType.ProcessStatusCode.DC,     // 변경
                DomainType.ProcessStatusCode.DB       // 변경
        ));
        CAN_CHANGE_STATUS.put(DomainType.ProcessStatusCode.DD, ArrayUtils.newSet(
                DomainType.ProcessStatusCode.DP      // 변경
        ));
    }

    /**
     * Both codes are also in ACCEPT_PROCESS_CODES. DC and DP from that group are not included.
     */
    public static Set<DomainType.ProcessStatusCode> CAN_SR_UNASSIGN_STATUS = ArrayUtils.newSet(
            DomainType.ProcessStatusCode.DA,
            DomainType.ProcessStatusCode.DB
    );
}
