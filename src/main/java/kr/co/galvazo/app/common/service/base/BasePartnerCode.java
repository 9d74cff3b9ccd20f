package kr.co.galvazo.app.common.service.base;

import java.util.Set;

import kr.co.galvazo.app.common.common.utils.ArrayUtils;

public class BasePartnerCode {

    /** 주문 상태 체크 타입 */
    public static Set<String> STAFF_PARTNER_SETTING_PARTNER_CODES = ArrayUtils.newSet(
        "SPC",
        "KIDARI",
        "BAEMINRIDE",
        "ANYCOOKDAY"
    );

    /**
     * 파트너 관리 입점사가 없는 경우
     */
    public static Set<String> NONE_EXIST_SHOP_PARTNER_CODES = ArrayUtils.newSet(
        "SPC",
        "KIDARI",
        "BAEMINRIDE"
    );

    /**
     * 파트너 관리 입점사가 있는 경우
     */
    public static Set<String> EXIST_SHOP_PARTNER_CODES = ArrayUtils.newSet(
        "GALVAZO",
        "METACITY",
        "SMATRO",
        "AIRPOS",
        "BANANAPOS",
        "CJPLUS",
        "HELLOWORLD",
        "ANYJOIN",
        "FOODTECH",
        "SKYCNS",
        "WIEZON",
        "ANYCOOKDAY",
        "LOTTERIA",
        "OKCALLME",
        "ONETOSS",
        "GEOTECH"
    );


    /**
     * 차량번호 등 배달대행의 회사대표번호를 사용하는 경우 예외처리
     */
    public static Set<String> COMPANY_VAN_PARTNER_CODES = ArrayUtils.newSet(
        "KIDARI"
    );

    /**
     * 조리 이전 단계에도 취소 가능한 예외처리
     */
    public static Set<String> CAN_USE_BEFORE_COOK = ArrayUtils.newSet(
            "BAEMINRIDE"
    );

    /**
     * 상태랑 관계없이 취소 불가능
     */
    public static Set<String> CAN_NOT_CANCEL_PARTNER_CODES = ArrayUtils.newSet(
            "BAEMINRIDE",
            "SPC"
    );
}
