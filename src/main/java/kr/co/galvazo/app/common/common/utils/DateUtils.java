package kr.co.galvazo.app.common.common.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.utils.DateUtils.java
 *
 * 설명:
 *   - 날짜 계산 / 표시 유틸
 *   - currentDate(offset)는 단말 시각에 offset(ms)을 더한 시각이다.
 *     서버 시각이 필요하면 PreferenceHelper.getTimeSync()(PING_RESPONSE, ORDER_REQUEST_CALLBACK 때 저장되는 서버-단말 시차)를 offset으로 넘긴다.
 * </pre>
 */
public class DateUtils {

    /**
     * Kept as long so products such as HOUR_OF_DAY * HOUR_MILLIS are worked out in long
     * arithmetic.
     */
    private static final long MINUTE_MILLIS = 60 * 1000L;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * 조회 기간이 하루로 제한되는 피크 시간대 (시작 시, 종료 시) - 점심 11~14시, 저녁 17~21시
     */
    private static final int[][] PEAK_HOURS = {{11, 14}, {17, 21}};

    /**
     * @param offsetMillis 현재 시각에 더할 시간(ms), 음수면 과거
     * @return 현재 시각 + offsetMillis
     */
    public static Date currentDate(long offsetMillis) {
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    /**
     * @param offsetMillis 현재 시각에 더할 시간(ms), 음수면 과거
     * @return 현재 시각 + offsetMillis 의 Calendar
     */
    public static Calendar currentCal(long offsetMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate(offsetMillis));
        return cal;
    }

    /**
     * @param date 기준 시각
     * @param millis 더할 시간(ms)
     * @return date + millis
     */
    public static Date date(Date date, int millis) {
        // millis is an int, so one call can move the date by at most about 24.8 days either way
        // (Integer.MAX_VALUE ms).
        return new Date(date.getTime() + millis);
    }

    /**
     * @return from 부터 to 까지의 시간(ms) = to - from
     */
    public static long diff(Date from, Date to) {
        return to.getTime() - from.getTime();
    }

    /**
     * @param millis 시간(ms)
     * @return 분 단위 문자열(부호 포함, 3자리 오른쪽 정렬) 예) "  5", "-12"
     */
    public static String diff2minute(long millis) {
        // Integer division truncates toward zero: 59,999 ms gives "  0" and -90,000 ms gives "
        // -1", not -2.
        return String.format(Locale.KOREA, "%3d", millis / MINUTE_MILLIS);
    }

    /**
     * @param millis 시간(ms)
     * @param isHour true면 시:분:초(HH:mm:ss), false면 분:초(mm:ss, 분은 60을 넘을 수 있음)
     * @return 경과 시간 문자열, 음수면 '-'를 붙인다. 예) "05:30", "-12:04", "01:05:30"
     */
    public static String diff2string(long millis, boolean isHour) {
        String sign = millis < 0 ? "-" : "";
        // The sign is taken off before dividing so it is printed once: -65,000 ms gives "-01:05".
        long seconds = Math.abs(millis) / 1000L;
        if (isHour) {
            return String.format(Locale.KOREA, "%s%02d:%02d:%02d", sign, seconds / 3600, (seconds / 60) % 60, seconds % 60);
        }
        // Minutes are not wrapped at 60: 3,900,000 ms gives "65:00".
        return String.format(Locale.KOREA, "%s%02d:%02d", sign, seconds / 60, seconds % 60);
    }

    /**
     * @return 해당 날짜의 시작 시각 (00:00:00.000)
     */
    public static Date beginOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * @return 해당 날짜의 마지막 시각 (23:59:59.999)
     */
    public static Date endOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * @return date 에서 base 까지 지난 날짜 수 (달력 기준, date - base)
     */
    public static int subtractDays(Date date, Date base) {
        long diff = beginOfDate(date).getTime() - beginOfDate(base).getTime();
        // Rounded rather than truncated because a calendar day in the default time zone can be 23
        // or 25 hours long; a 23-hour gap still counts as 1 day.
        return (int) Math.round((double) diff / DAY_MILLIS);
    }

    /**
     * @return 시각의 시:분:초 만을 ms로 (자정부터 지난 시간)
     */
    public static long getHHmmss2Long(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // Milliseconds are dropped, so 10:00:00.999 gives 36,000,000.
        return cal.get(Calendar.HOUR_OF_DAY) * HOUR_MILLIS
                + cal.get(Calendar.MINUTE) * MINUTE_MILLIS
                + cal.get(Calendar.SECOND) * 1000L;
    }

    /**
     * @return 날짜 시각 표시 (yyyy-MM-dd HH:mm), null이면 ""
     */
    public static String formatDatetime(Date date) {
        return FormatUtils.date2string(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * @return 시각 표시 (HH:mm), null이면 ""
     */
    public static String formatSimpleDateTime(Date date) {
        return FormatUtils.date2string(date, "HH:mm");
    }

    /**
     * 피크 시간대(PEAK_HOURS)에는 조회 기간을 하루로 제한한다.
     *
     * @return 현재가 피크 시간대이면 true
     */
    public static boolean timeCheck() {
        // Uses the device clock (offset 0), not the server-corrected time.
        int hour = currentCal(0L).get(Calendar.HOUR_OF_DAY);
        for (int[] peak : PEAK_HOURS) {
            // The end hour is exclusive: 13:59 is peak, 14:00 is not.
            if (hour >= peak[0] && hour < peak[1]) return true;
        }
        return false;
    }
}
