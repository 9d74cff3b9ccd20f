package kr.co.galvazo.app.common.domain;

import lombok.Getter;

/**
 * <pre>
 * kr.co.galvazo.app.common.domain.BankType.java
 *
 * 설명:
 *   - 은행 (금융결제원 은행코드)
 *   - BANK_CODES는 은행 선택 목록의 순서이며, 이름은 CodeUtils.getBankName(context, code)로 얻는다.
 * </pre>
 */
public enum BankType {
    KDB("002"),         // KDB산업은행
    IBK("003"),         // IBK기업은행
    KB("004"),          // KB국민은행
    KEB("005"),         // 외환은행
    SUHYUP("007"),      // 수협은행
    KEXIM("008"),       // 수출입은행
    NH("011"),          // NH농협은행
    NH_LOCAL("012"),    // 지역농축협
    WOORI("020"),       // 우리은행
    SC("023"),          // SC제일은행
    CITI("027"),        // 씨티은행
    DAEGU("031"),       // 대구은행
    BUSAN("032"),       // 부산은행
    GWANGJU("034"),     // 광주은행
    JEJU("035"),        // 제주은행
    JEONBUK("037"),     // 전북은행
    KYONGNAM("039"),    // 경남은행
    KFCC("045"),        // 새마을금고
    CU("048"),          // 신협
    SAVINGS("050"),     // 저축은행
    FOREIGN("051"),     // 기타외국계은행
    HSBC("054"),        // HSBC은행
    DEUTSCHE("055"),    // 도이치은행
    RBS("056"),         // RBS
    JP_MORGAN("057"),   // JP모간체이스은행
    MIZUHO("058"),      // 미즈호은행
    MUFG("059"),        // MUFG은행
    BOA("060"),         // BOA은행
    POST("071"),        // 우체국
    KODIT("076"),       // 신용보증기금
    KIBO("077"),        // 기술보증기금
    HANA("081"),        // KEB하나은행
    SHINHAN("088"),     // 신한은행
    KAKAO("090");       // 카카오뱅크

    @Getter
    private final String code;

    BankType(String code) {
        this.code = code;
    }

    /**
     * 은행 코드 목록 (선택 목록 순서)
     */
    public static final String[] BANK_CODES;

    static {
        BankType[] values = values();
        BANK_CODES = new String[values.length];
        for (int i = 0; i < values.length; i++) BANK_CODES[i] = values[i].code;
    }
}
