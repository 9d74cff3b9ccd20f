package kr.co.galvazo.app.common.common.utils;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.ValueUtils.java
 *
 * 설명:
 *   - 값 정리 유틸
 * </pre>
 */
public class ValueUtils {

    /**
     * 숫자만 남긴다. (예: 010-1234-5678 -> 01012345678)
     *
     * @param value 값
     * @return 숫자만 남긴 문자열, value가 null이면 null
     */
    public static String onlyNumber(String value) {
        return value == null ? null : value.replaceAll("[^0-9]", "");
    }
}
