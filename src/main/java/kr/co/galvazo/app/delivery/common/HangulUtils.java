package kr.co.galvazo.app.delivery.common;

/**
 * <pre>
 *
 *   한글 초성 검색
 *   검색어에 초성(ㄱ, ㄴ, ...)이 섞여 있어도 찾을 수 있도록 대상 문자열을 검색어의 형태로 바꾼다.
 *
 * </pre>
 */
public class HangulUtils {

    private static final char HANGUL_BEGIN = 0xAC00;   // 가
    private static final char HANGUL_END = 0xD7A3;     // 힣

    /** 중성 21 x 종성 28 */
    private static final int INITIAL_UNIT = 21 * 28;

    /** 초성 19자 (한글 음절 순서) */
    private static final char[] INITIAL_SOUNDS = {
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
            'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };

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
                    if (isInitialSound(s)) {
                        builder.setCharAt(start + i, s);
                    }
                }
                return builder.toString();
            }
        }

        return value;
    }

    /** 한 음절의 초성 (한글 음절이 아니면 그대로) */
    private static char getInitialSound(char c) {
        if (c < HANGUL_BEGIN || c > HANGUL_END) {
            return c;
        }
        return INITIAL_SOUNDS[(c - HANGUL_BEGIN) / INITIAL_UNIT];
    }

    private static boolean matches(String value, int start, String search) {
        for (int i = 0; i < search.length(); i++) {
            char v = value.charAt(start + i);
            char s = search.charAt(i);

            if (v == s) {
                continue;
            }
            if (isInitialSound(s) && getInitialSound(v) == s) {
                continue;
            }
            return false;
        }
        return true;
    }

    private static boolean isInitialSound(char c) {
        for (char initial : INITIAL_SOUNDS) {
            if (initial == c) {
                return true;
            }
        }
        return false;
    }
}
