package kr.co.galvazo.app.delivery.common;

import kr.co.galvazo.app.common.common.utils.HangeulChosungSearchUtils;

/**
 * <pre>
 *
 *   한글 초성 검색
 *   검색어에 초성(ㄱ, ㄴ, ...)이 섞여 있어도 찾을 수 있도록 대상 문자열을 검색어의 형태로 바꾼다.
 *
 * </pre>
 */
public class HangulUtils {

    /**
     * 검색용 초성 문자열
     * value 에서 search 와 (글자 그대로 또는 초성으로) 일치하는 첫 구간을 찾아,
     * 그 구간에서 search 가 초성인 자리의 음절을 초성으로 바꾼 문자열을 돌려준다.
     * 따라서 결과.indexOf(search) >= 0 이면 초성 검색에 일치한 것이다.
     *
     * 예) getHangulInitialSound("강남구 역삼동", "ㅇㅅ동") → "강남구 ㅇㅅ동"
     *
     * @param value 검색 대상
     * @param search 검색어 (초성, 음절 혼합 가능)
     * @return 검색어 형태로 바꾼 검색 대상 (일치하는 곳이 없으면 검색 대상 그대로)
     */
    public static String getHangulInitialSound(String value, String search) {
        if (value == null) {
            return "";
        }
        if (search == null || search.length() == 0 || search.length() > value.length()) {
            return value;
        }

        int length = search.length();
        for (int start = 0; start + length <= value.length(); start++) {
            if (matches(value, start, search)) {
                StringBuilder builder = new StringBuilder(value);
                for (int i = 0; i < length; i++) {
                    char s = search.charAt(i);
                    if (HangeulChosungSearchUtils.isChosung(s)) {
                        builder.setCharAt(start + i, s);
                    }
                }
                return builder.toString();
            }
        }

        return value;
    }

    private static boolean matches(String value, int start, String search) {
        for (int i = 0; i < search.length(); i++) {
            char v = value.charAt(start + i);
            char s = search.charAt(i);

            if (v == s) {
                continue;
            }
            if (HangeulChosungSearchUtils.isChosung(s) && HangeulChosungSearchUtils.getChosung(v) == s) {
                continue;
            }
            return false;
        }
        return true;
    }
}
