package kr.co.galvazo.app.common;

/**
 * <pre>
 * kr.co.galvazo.app.common.ServiceConstants.java
 *
 * 설명:
 *   - 서버 주소 및 전문 공통 상수
 *   - 서버 주소는 Java 시스템 프로퍼티로 바꿀 수 있다 (사용 시점에 읽음)
 *     galvazo.api.url, galvazo.push.host, galvazo.push.port, galvazo.notice.url
 * </pre>
 */
public class ServiceConstants {

    /**
     * 날짜 포맷 (java.sql.Date)
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 시간 포맷 (java.sql.Time)
     */
    private static final String TIME_FORMAT = "HH:mm:ss";

    /**
     * 일시 포맷 (전문의 java.util.Date 필드)
     */
    public static final String DATETIME_FORMAT = DATE_FORMAT + " " + TIME_FORMAT;

    /**
     * 푸시 전문 헤더 포맷 (페이로드 길이, 10자리)
     */
    public static final String HEADER_FORMAT = "%010d";

    /**
     * API 서버 기본 주소
     */
    private static final String DEFAULT_API_URL = "https://api-server.example/";

    /**
     * 푸시 서버 기본 호스트
     */
    private static final String DEFAULT_PUSH_HOST = "push-server.example";

    /**
     * 푸시 서버 기본 포트
     */
    private static final int DEFAULT_PUSH_PORT = 2202;

    /**
     * 공지 조회 기본 주소
     */
    private static final String DEFAULT_NOTICE_URL = "https://www.delivery-notice.example:45626/anyjoin.delivery/common/notice-rest.php";

    /**
     * API 서버 주소
     */
    public static String getApiUrl() {
        return System.getProperty("galvazo.api.url", DEFAULT_API_URL);
    }

    /**
     * 푸시 서버 호스트
     */
    public static String getPushHost() {
        return System.getProperty("galvazo.push.host", DEFAULT_PUSH_HOST);
    }

    /**
     * 푸시 서버 포트
     */
    public static int getPushPort() {
        return Integer.parseInt(System.getProperty("galvazo.push.port", String.valueOf(DEFAULT_PUSH_PORT)));
    }

    /**
     * 공지 조회 주소
     */
    public static String getNoticeUrl() {
        return System.getProperty("galvazo.notice.url", DEFAULT_NOTICE_URL);
    }
}
