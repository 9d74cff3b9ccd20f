package kr.co.galvazo.app.common.common.utils;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.HangeulChosungSearchUtils.java
 *
 * 설명:
 *   - 한글 초성 검색
 *   - 검색어의 초성(ㄱ, ㄴ ...)은 대상 글자(한글 음절)의 초성과, 그 밖의 글자는 같은 글자(영문은 대소문자 무시)와 맞춰 본다.
 *   - 예) "ㄱㄴ"은 "가나다", "강남역"과 맞고, "ㄱ나"는 "가나다"와 맞는다.
 * </pre>
 */
public class HangeulChosungSearchUtils {

    private static final char HANGUL_BEGIN = 0xAC00; // 가
    private static final char HANGUL_END = 0xD7A3;   // 힣
    private static final int JUNGSUNG_COUNT = 21;
    private static final int JONGSUNG_COUNT = 28;

    /**
     * 초성 19자 (유니코드 음절 순서, 호환 자모)
     */
    private static final char[] CHOSUNG = {
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
            'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };

    /**
     * @param search 검색어 (초성, 완성 글자 섞어 쓸 수 있음)
     * @param value 대상 문자열
     * @return value 안에 search와 맞는 부분이 있으면 true
     */
    public static boolean matchString(String search, String value) {
        if (search == null || value == null || search.isEmpty()) return false;
        int last = value.length() - search.length();
        for (int start = 0; start <= last; start++) {
            boolean match = true;
            for (int i = 0; i < search.length(); i++) {
                if (!matchChar(search.charAt(i), value.charAt(start + i))) {
                    match = false;
                    break;
                }
            }
            if (match) return true;
        }
        return false;
    }

    private static boolean matchChar(char s, char v) {
        if (s == v) return true;
        if (isChosung(s)) {
            return getChosung(v) == s;
        }
        return Character.toLowerCase(s) == Character.toLowerCase(v);
    }

    /**
     * @return c 가 초성(ㄱ, ㄲ ... ㅎ)이면 true
     */
    public static boolean isChosung(char c) {
        for (char ch : CHOSUNG) {
            if (ch == c) return true;
        }
        return false;
    }

    /**
     * @return 한글 음절의 초성 (한글 음절이 아니면 c 그대로)
     */
    public static char getChosung(char c) {
        if (c < HANGUL_BEGIN || c > HANGUL_END) return c;
        return CHOSUNG[(c - HANGUL_BEGIN) / (JUNGSUNG_COUNT * JONGSUNG_COUNT)];
    }
}
