/*
 * Groups the code values shared across the app: partner identifiers as string constants, and
 * nested enums whose constant names are themselves the codes. Fields declared in an interface are
 * implicitly public static final, and nested enums are implicitly static. Callers therefore
 * reference them as DomainType.PARTNER_SPC or DomainType.Role.MANAGER without any instance or
 * implementing class.
 */
package kr.co.galvazo.app.common.domain;

public interface DomainType {
    /**
     * Each partner constant's value is its name without the PARTNER_ prefix. Being compile-time
     * constants, they are inlined into callers, so changing a value requires those callers to be
     * recompiled.
     */
    String PARTNER_ANYJOIN = "ANYJOIN";
    String PARTNER_ANYCOOKDAY = "ANYCOOKDAY";
    String PARTNER_ONETOSS = "ONETOSS";
    String PARTNER_CJPLUS = "CJPLUS";
    String PARTNER_LOTTERIA = "LOTTERIA";
    String PARTNER_GALVAZO = "GALVAZO";
    String PARTNER_SPC = "SPC";
    String PARTNER_AIRPOS = "AIRPOS";
    String PARTNER_BANANAPOS = "BANANAPOS";
    String PARTNER_GEOTECH = "GEOTECH";
    String PARTNER_FOODTECH = "FOODTECH";
    String PARTNER_METACITY = "METACITY";
    String PARTNER_HELLOWORLD = "HELLOWORLD";
    String PARTNER_WIEZON = "WIEZON";
    String PARTNER_KIDARI = "KIDARI";
    String PARTNER_SKYCNS = "SKYCNS";
    String PARTNER_OKCALLME = "OKCALLME";
    String PARTNER_BAEMINRIDE = "BAEMINRIDE";
    String PARTNER_SMATRO = "SMATRO";

    /**
     * Enum codes travel as their constant names: valueOf is case-sensitive and throws
     * IllegalArgumentException for an unknown name, so renaming a constant breaks parsing of
     * values written with the old name.
     */
    enum RelayOrderStatus {
        O, M, D, C, F, E
    }

    enum RelayOrderCommand {
        LOGIN, INITORDER, ORDERGET, ORDERACCEPT, DELIVERY, DELIVERYEND
    }

    enum RelayCallbackStatus {
        S, M, C
    }

    enum RelayCallbackCommand {
        L, S, M, C, O
    }

    enum RelayCompanyCode {
        KA, NA, BM,YO,BT,BG
    }

    enum BaegofaShopStatus {
        Y, N
    }

    enum BaegofaSoldOutYN {
        N, Y
    }

    enum BaegofaPayType {
        CARD, CASH
    }

    /**
     * With no constants, values() is empty and valueOf throws for every input.
     */
    enum BaegofaCancelReason {
    }

    /**
     * Declaration order fixes ordinal() and compareTo, so ONE sorts before SIXTY_PLUS; inserting a
     * constant mid-list shifts the ordinals of every constant after it.
     */
    enum BaegofaCookTime {
        ONE, THREE, FIVE, TEN, TWENTY, THIRTY, FORTY, FIFTY, SIXTY, SIXTY_PLUS
    }

    enum BaegofaOrderStatus {
        START_ORDER,
        START_COOKING,
        END_COOKING,
        START_DELIVERY,
        END_DELIVERY,
        REJECT_ORDER,
        CANCEL_ORDER,
        CANCEL_PAYMENT,
        CANCEL_IN_DELIVER,
        CANCEL_AFTER_DELIVER
    }

    enum CNTKakaoMenuStatus {
        SALE, SOLDOUT, NOSALE
    }

    enum CNTKakaoOrderStatus {
        O, M, D, C, E
    }

    enum CNTKakaoStoreMapping {
        COMPLETED, STOP_FOR_MAPPING
    }

    enum CNTKakaoStoreStatus {
        WAITING, PRE_OPEN, OPEN, ENDED, PAUSED, CLOSED
    }

    enum OrderSort {
        TIME, REQUEST_DT, ADDRESS, DISTANCE, SHOP, STAFF
    }

    enum NoticeKindCode {
        HC, HF, HS, KN, KF, KG
    }

    enum PgCode {
        CIDER
    }

    enum ApplyStatusCode {
        P, Y, N
    }

    enum MessageCustomKindCode {
        CF, CS, SC, FC, DD, FS, SF, FM, FF, MM
    }

    enum ExternApiKindCode {
        D, K, N
    }

    enum DepositViewType {
        A,  // 기본
        T   // 결제요청
    }

    /**
     * Names here vary in length, from two letters such as IF to three such as CIF, so string
     * handling of these codes cannot assume a fixed width.
     */
    enum DepositLogKind {
        IF, IP, CIF, CIP, OF, OP, OFF, OPF, MV, BC, DF, DT,CF, DCF, DCT, CSF, CHF, HQF, TC, PC, PB, PBM, DFR, DFB, BAD, BAM, BAA, BFD, BFB, GD, GF, GDC
    }

    /**
     * Version1 precedes Version2 in ordinal order, and the trailing comma after Version2 is legal
     * Java with no effect.
     */
    enum OrderDetailVersion {
        Version1,
        Version2,
    }

    enum OrderLayoutCode {
        Default,
        Company,
        TopButton,
        Delivery,
        MiddleButton,
        OrderInfo,
        Card,
        Pickup,
        Item,
    }


    enum ReservedCode {
        CHANGE
    }

    enum DelayReasonCode {
        N, C, O, T, W
    }

    enum ProcessStatusCode {
        SO, CO, DO, DA, DT, DR, CC, CR, SR, CE, SE, DC, DB, DP, DD, SB
    }

    enum CompleteStatusCode {
        P, Y, N
    }

    enum AssignTypeCode {
        // 상점여부 A:업체, D:대리, C:일반콜
        C, D, A
    }

    enum PaymentCashTypeCode {
        // 결제유형 M:카드, T:계좌이체, D:외상, 없으면 현금
        T, D, M
    }

    enum AmountTypeCode {
        // 요금구분 P:픽업, D:배달
        P, D
    }

    enum FeeTypeCode {
        // 수수료형태 S:설정비율, F:설정금액, P:콜비
        S, F, P
    }

    enum PaymentCode {
        // 결제방식 A:전체, C:배차비, T:거리팁, N:콜비
        A, C, T, N
    }

    enum KindCode {
        // 구분 F:업체, Q:대리, J:파트너
        F, Q, J
    }

    enum AppCode {
        // 앱구분 BAEMIN, DDINGDONG, YOGIYO
        BAEMIN, DDINGDONG, YOGIYO
    }

    enum DeviceKindCode {
        // Device구분 S1~S6
        S1, S2, S3, S4, S5, S6
    }

    enum ManageType {
        //대행관계 직영/자동대행/수동대행, D,C,A
        D, C, A
    }

    enum ShopStatus {
        //상점 상태 운영/종료, Y,N
        Y, N,D
    }

    /**
     * MANAGER and the MANAGER_-prefixed constants are distinct values, so a check against MANAGER
     * does not match MANAGER_STAFF unless the caller compares names by prefix.
     */
    enum Role {
        //권한
        MANAGER,
        DELIVER,
        MANAGER_ROLE,
        MANAGER_COMPANY,
        MANAGER_STAFF,
        MANAGER_SHOP,
        MANAGER_DEPOSIT,
    }

    enum StaffStatus {
        //직원 승인상태, Y,P,N,D
        Y, P, N, D
    }

    enum CompanyStatus {
        //회사 상태 Y,N
        Y,N,D
    }

    enum CompanyKind {
        //회사 업종 H,Q,B의 image속성으로만 구분
        H,Q,B,A
    }

    enum ServerOptionCode {
        //거래유형 (FBANK 펌뱅킹, VBANK 가상계좌, ANSIM 안심클린)
        FBANK,
        VBANK,
        ANSIM
    }

    enum VanCode {
        //VAN종류
        S
    }

    enum FeeUnit {
        //할증수수료 단위(P:퍼센트, F:금액)
        P, F
    }

    enum ActorType {
        //요청자 구분 C 콜,F 회원(기사),S 관리자
        C, F, S
    }
    enum CreatedTransactionType {
        C, E, D //충전, 이체, 환수
    }

    enum Os {
        // 단말기 OS, Android:A, Iphone:I, Center:C
        A, I, C
    }

}
