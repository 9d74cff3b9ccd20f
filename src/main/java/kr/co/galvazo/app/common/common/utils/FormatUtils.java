package kr.co.galvazo.app.common.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kr.co.galvazo.app.common.exception.JsonParsingException;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.FormatUtils.java
 *
 * 설명:
 *   - 문자열 / 숫자 / 날짜 / JSON 변환 유틸
 *   - 숫자 문자열의 천 단위 콤마(NumberFormatWatcher)와 공백은 무시하고, 빈 값이나 숫자가 아닌 값은 0으로 본다.
 * </pre>
 */
public class FormatUtils {

    /**
     * 날짜 표시 형식
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 날짜 시각 표시 형식
     */
    private static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param year 연
     * @param month 월 (0부터, Calendar.MONTH 기준 - DatePicker의 monthOfYear)
     * @param day 일
     * @return 해당 날짜 00:00:00
     */
    public static Date createDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day);
        return cal.getTime();
    }

    /**
     * @return yyyy-MM-dd, null이면 ""
     */
    public static String date2string(Date date) {
        return date2string(date, DATE_FORMAT);
    }

    /**
     * @return yyyy-MM-dd HH:mm:ss, null이면 ""
     */
    public static String datetime2string(Date date) {
        return date2string(date, DATETIME_FORMAT);
    }

    /**
     * @param date 날짜
     * @param pattern SimpleDateFormat 형식
     * @return 형식 문자열, null이면 ""
     */
    public static String date2string(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.KOREA).format(date);
    }

    /**
     * @param value 날짜 문자열
     * @param pattern SimpleDateFormat 형식
     * @return 날짜, 비었거나 형식이 맞지 않으면 null
     */
    public static Date string2date(String value, String pattern) {
        if (TextUtils.isEmpty(value)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.KOREA).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String int2string(int value) {
        return String.valueOf(value);
    }

    /**
     * @return 정수 값 (콤마/공백 무시, 소수는 버림), 숫자가 아니면 0
     */
    public static int string2int(String value) {
        String s = cleanNumber(value);
        if (s.isEmpty()) return 0;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException ex) {
                return 0;
            }
        }
    }

    /**
     * @return 실수 값 (콤마/공백 무시), 숫자가 아니면 0
     */
    public static double string2double(String value) {
        String s = cleanNumber(value);
        if (s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return "Y"(대소문자 무시)이면 true
     */
    public static boolean string2booleanYN(String value) {
        return "Y".equalsIgnoreCase(value == null ? null : value.trim());
    }

    public static String toJson(Gson gson, Object value) {
        return gson.toJson(value);
    }

    /**
     * @throws JsonParsingException JSON 형식이 맞지 않을 때 (원문을 담는다)
     */
    public static <T> T fromJson(Gson gson, String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            throw new JsonParsingException(json);
        }
    }

    private static String cleanNumber(String value) {
        return value == null ? "" : value.replaceAll("[,\\s]", "");
    }
}
