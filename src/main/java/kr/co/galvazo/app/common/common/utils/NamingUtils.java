package kr.co.galvazo.app.common.common.utils;

import java.util.Locale;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.NamingUtils.java
 *
 * 설명:
 *   - 이름 변환 (서비스 코드 -> 전문 클래스 이름)
 * </pre>
 */
public class NamingUtils {

    /**
     * 밑줄 이름을 클래스 이름으로 변환
     * 예: STAFF_REFRESH_RESPONSE -> StaffRefreshResponse
     */
    public static String convertUnderscoreNameToClassName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(name.length());
        for (String word : name.split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            builder.append(Character.toUpperCase(word.charAt(0)));
            builder.append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return builder.toString();
    }
}
