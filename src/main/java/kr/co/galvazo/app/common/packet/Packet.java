package kr.co.galvazo.app.common.packet;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.annotation.PacketInfo;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 * kr.co.galvazo.app.common.packet.Packet.java
 *
 * 설명:
 *   - 전문 Model
 * </pre>
 */
@Setter
@ToString
public class Packet<T> implements Serializable {
    @Getter
    private Header header;

    @Getter
    private T body;

    @Getter
    private List<InvalidField> invalidFields;


    /**
     * 전문 최신 버전
     */
    public static final String RECENT_VERSION = "1.0.0";

    /**
     * 전문 로그인 토큰 인증 실패 에러코드
     */
    public static final String RESULT_LOGIN_TOKEN = "0001";

    /**
     * 전문 로그인 권한 인증 실패 에러코드
     */
    public static final String RESULT_LOGIN_ROLE = "0002";

    /**
     * 전문 유효성 에러코드
     */
    public static final String RESULT_INVALID_FIELD = "0003";

    /**
     * 오더 배정 중복 시간 에러코드
     */
    public static final String RESULT_OVER_TIME = "0004";

    /**
     * 오더 배정 중복 거리 에러코드
     */
    public static final String RESULT_OVER_DISTANCE = "0005";

    /**
     * 오더 배정 중복 콜 갯수 에러코드
     */
    public static final String RESULT_OVER_CALL = "0006";

    /**
     * 오더 배정 중복 지역 에러코드
     */
    public static final String RESULT_OVER_REGION = "0007";

    /**
     * 매장 차단 에러코드
     */
    public static final String RESULT_BLOCK_SHOP = "0009";

    /**
     * 예치금 부족 에러코드
     */
    public static final String RESULT_LACK_DEPOSIT = "0010";

    /**
     * 참조 데이터 존재 에러코드
     */
    public static final String RESULT_REFERENCE_EXISTS = "0011";

    /**
     * 조회 데이터 없음 에러코드
     */
    public static final String RESULT_NO_DATA = "0012";

    /**
     * 중복 데이터 에러코드
     */
    public static final String RESULT_DUPLICATED_DATA = "0013";

    /**
     * 로그인 변경 에러코드
     */
    public static final String RESULT_LOGIN_CHANGE = "1101";

    /**
     * 서비스 성공 결과코드
     */
    public static final String RESULT_SUCCESS = "0000";

    /**
     * 알 수 없는 에러 결과코드
     */
    public static final String RESULT_ERROR = "9999";

    /**
     * 요청 서비스 접미사
     */
    public static final String SERVICE_POSTFIX_REQUEST = "_REQUEST";

    /**
     * 응답 서비스 접미사
     */
    public static final String SERVICE_POSTFIX_RESPONSE = "_RESPONSE";

    /**
     * 콜백 서비스 접미사
     */
    public static final String SERVICE_POSTFIX_CALLBACK = "_CALLBACK";

    /**
     * 진행 서비스 접미사
     */
    public static final String SERVICE_POSTFIX_PROCESS = "_PROCESS";

    /**
     * traceNo 포맷
     */
    public static final SimpleDateFormat TRACE_NO_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    public Packet() {
        // The runtime subclass is read, so each subclass's own @PacketInfo supplies the version
        // and service code. Every class built through this constructor must carry @PacketInfo, or
        // getAnnotation returns null and the next line throws NullPointerException.
        Class cls = this.getClass();
        PacketInfo packetInfo = (PacketInfo) cls.getAnnotation(PacketInfo.class);

        String version = packetInfo.version();
        String traceNo;
        // SimpleDateFormat is not thread-safe and this one instance is shared by all packets, so
        // formatting must hold its lock. The result is 17 digits, from year down to milliseconds,
        // and packets made in the same millisecond get the same traceNo.
        synchronized (TRACE_NO_FORMAT) {
            traceNo = TRACE_NO_FORMAT.format(DateUtils.currentDate(0L));
        }
        String serviceCode = packetInfo.serviceCode();

        // Token and result fields start as null. The other constructors fill them after this one
        // runs.
        this.header = new Header(null, version, traceNo, serviceCode, null, null);
    }

    public Packet(String token, T body) {
        this();
        // this() has already built the header, so the token can be set on it here.
        this.header.setToken(token);
        this.body = body;
    }

    public Packet(String resultCode, String resultMessage, T body) {
        // Response form: header identity comes from this(), and then the result code and message
        // are added.
        this();
        this.header.setResultCode(resultCode);
        this.header.setResultMessage(resultMessage);
        this.body = body;
    }

    /**
     * 전문 Header Model
     */
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    public static class Header implements Serializable {
        /**
         * 인증에 필요한 토큰정보
         */
        private String token;

        /**
         * 전문버전
         */
        private String version;

        /**
         * 개별거래번호
         */
        private String traceNo;

        /**
         * 서비스 코드
         */
        private String serviceCode;

        /**
         * 결과 코드
         */
        private String resultCode;

        /**
         * 결과 메시지
         */
        private String resultMessage;
    }

    /**
     * 전문 유효성 검증 실패 필드 Model
     */
    @Getter
    public static class InvalidField implements Serializable {
        /** 필드 경로 */
        private String path;

        /** 에러 메시지 목록 */
        private List<String> messages;

        public InvalidField(String path, String message) {
            this.path = path;
            // A modifiable list, so more messages for the same path can be added through
            // getMessages().
            this.messages = new ArrayList<>();
            this.messages.add(message);
        }

        /**
         * Keeps the given list itself, not a copy, so later changes made by the caller show here.
         */
        public InvalidField(String path, List<String> messages) {
            this.path = path;
            this.messages = messages;
        }
    }

}
