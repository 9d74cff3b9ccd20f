package kr.co.galvazo.app.common.common.utils;

import android.text.TextUtils;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.PhoneUtils.java
 *
 * 설명:
 *   - 전화번호 표시 / 확인 유틸
 * </pre>
 */
public class PhoneUtils {

    /**
     * 휴대폰 번호 형식 (010, 011, 016, 017, 018, 019)
     */
    private static final String CELL_PATTERN = "01[016789]\\d{7,8}";

    /**
     * 숫자만 있는 전화번호에 '-'를 넣는다.
     * 예) 01012345678 -> 010-1234-5678, 0212345678 -> 02-1234-5678, 0311234567 -> 031-123-4567,
     *     15881234 -> 1588-1234, 050412345678 -> 0504-1234-5678, 05051234567 -> 0505-123-4567
     *
     * @param number 전화번호 ('-' 등이 섞여 있어도 됨)
     * @return 형식을 맞춘 번호, 비었으면 "", 알 수 없는 형식이면 숫자만
     */
    public static String number2phone(String number) {
        if (TextUtils.isEmpty(number)) return "";
        String n = number.replaceAll("[^0-9]", "");
        int len = n.length();
        if (n.startsWith("02")) {
            if (len == 9) return join(n, 2, 5);
            if (len == 10) return join(n, 2, 6);
        } else if (n.startsWith("050") && (len == 11 || len == 12)) {
            // 안심번호(0504, 0505 등)
            return join(n, 4, len - 4);
        } else if (n.startsWith("0")) {
            if (len == 10) return join(n, 3, 6);
            if (len == 11) return join(n, 3, 7);
        } else if (len == 8) {
            // 대표번호(1588-xxxx 등)
            return n.substring(0, 4) + "-" + n.substring(4);
        }
        return n;
    }

    /**
     * @param number 전화번호 ('-' 등이 섞여 있어도 됨)
     * @return 휴대폰 번호이면 true
     */
    public static boolean isCell(String number) {
        if (TextUtils.isEmpty(number)) return false;
        return number.replaceAll("[^0-9]", "").matches(CELL_PATTERN);
    }

    private static String join(String n, int first, int second) {
        return n.substring(0, first) + "-" + n.substring(first, second) + "-" + n.substring(second);
    }
}
