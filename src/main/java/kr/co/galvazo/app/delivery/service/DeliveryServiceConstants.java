package kr.co.galvazo.app.delivery.service;

/**
 * 델리버리 서비스 이벤트 정보와 서비스 플래그 정보를 갖는 인터페이스
 */
public interface DeliveryServiceConstants {
    /** 델리버리서비스 인텐트 방송주파수의 공통 접두어 */
    public final static String ACTION_PREFIX = "kr.co.galvazo.app.delivery";

    // 서비스의 이벤트를 수신할 수 있는 인텐트 방송주파수 목록 START

    /** 이벤트 수신용 인텐트의 방송주파수 : 메인 */
    public final static String ACTION_MAIN = ACTION_PREFIX + ".ACTION_MAIN";

    /** 이벤트 수신용 인텐트의 방송주파수 : 회사정보 이벤트 */
    public final static String ACTION_COMPANY_SETTING = ACTION_PREFIX + ".ACTION_COMPANY_SETTING";

    /** 이벤트 수신용 인텐트의 방송주파수 : 내 정보 이벤트 */
    public final static String ACTION_STAFF = ACTION_PREFIX + ".ACTION_STAFF";

    /** 이벤트 수신용 인텐트의 방송주파수 : 주문 건수 변경을 알림 */
    public final static String ACTION_ORDERS_CHANGED = ACTION_PREFIX + ".ACTION_ORDERS_CHANGED";

    /** 이벤트 수신용 인텐트의 방송주파수 : 주문 변경 알림 */
    public final static String ACTION_ORDER_CHANGED = ACTION_PREFIX + ".ACTION_ORDER_CHANGED";

    /** 이벤트 수신용 인텐트의 방송주파수 : 지연주문 목록 정보 이벤트 */
    public final static String ACTION_DELAY_ORDERS_CHANGED = ACTION_PREFIX + ".ACTION_DELAY_ORDERS_CHANGED";

    /** 이벤트 수신용 인텐트의 방송주파수 : 접수 대기 주문목록 이벤트 */
    public final static String ACTION_READY_ORDER_LIST = ACTION_PREFIX + ".ACTION_READY_ORDER_LIST";

    /** 이벤트 수신용 인텐트의 방송주파수 : 접수대기 주문 접수 이벤트 */
    public final static String ACTION_GET_READY_ORDER_LIST = ACTION_PREFIX + ".ACTION_GET_READY_ORDER_LIST";

    /** 이벤트 수신용 인텐트의 방송주파수 : 메시지로그 이벤트 */
    public final static String ACTION_MESSAGE = ACTION_PREFIX + ".ACTION_MESSAGE";

    /** 이벤트 수신용 인텐트의 방송주파수 : 예치금 변동 이벤트 */
    public final static String ACTION_DEPOSIT_CHANGE = ACTION_PREFIX + ".ACTION_DEPOSIT_CHANGE";

    /** 이벤트 수신용 인텐트의 방송주파수 : 예치금 정산 이벤트 */
    public final static String ACTION_DEPOSIT_OUT = ACTION_PREFIX + ".ACTION_DEPOSIT_OUT";

    /** 이벤트 수신용 인텐트의 방송주파수 : 내위치 */
    public final static String ACTION_MY_LOCATION = ACTION_PREFIX + ".ACTION_MY_LOCATION";

    /** 이벤트 수신용 인텐트의 방송주파수 : 주문 검색기변경 */
    public final static String ACTION_CHANGE_ORDER_SEARCHER = ACTION_PREFIX + ".ACTION_CHANGE_ORDER_SEARCHER";

    /** 이벤트 수신용 인텐트의 방송주파수 : 포그라운드 서비스 시작 */
    public final static String ACTION_FOREGROUND_START = ACTION_PREFIX + ".ACTION_FOREGROUND_START";

    /** 이벤트 수신용 인텐트의 방송주파수 : 포그라운드 서비스 중지 */
    public final static String ACTION_FOREGROUND_STOP = ACTION_PREFIX + ".ACTION_FOREGROUND_STOP";

    /** 이벤트 수신용 인텐트의 방송주파수 : 포그라운드 서비스 로그아웃 */
    public final static String ACTION_FOREGROUND_LOGOUT = ACTION_PREFIX + ".ACTION_FOREGROUND_LOGOUT";

    // 서비스의 이벤트를 수신할 수 있는 인텐트 방송주파수 목록 END



    // 서비스가 이벤트를 전파할때 추가되는 필드명 목록 START

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 회사설정정보 */
    public final static String EXTRA_COMPANY_SETTING = "EXTRA_COMPANY_SETTING";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 내 정보 */
    public final static String EXTRA_STAFF = "EXTRA_STAFF";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 지연주문 목록 */
    public final static String EXTRA_DELAY_ORDERS = "EXTRA_DELAY_ORDERS";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 접수대기 주문 목록 */
    public final static String EXTRA_READY_ORDER_LIST = "EXTRA_READY_ORDER_LIST";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 접수대기 주문을 접수한 주문목록 */
    public final static String EXTRA_GET_READY_ORDER_LIST = "EXTRA_GET_READY_ORDER_LIST";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 메시지로그 */
    public final static String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 메뉴구분 */
    public final static String EXTRA_ORDER_MENU = "EXTRA_ORDER_MENU";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 상태변경된 주문모델 */
    public final static String EXTRA_ORDER = "EXTRA_ORDER";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 예치금 변동통보정보 */
    public final static String EXTRA_DEPOSIT_CHANGE = "EXTRA_DEPOSIT_CHANGE";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 예치금 정산정보 */
    public final static String EXTRA_DEPOSIT_OUT = "EXTRA_DEPOSIT_OUT";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 내위치 경도 */
    public final static String EXTRA_LOCATION_LNG = "EXTRA_LOCATION_LNG";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 내위치 위도 */
    public final static String EXTRA_LOCATION_LAT = "EXTRA_LOCATION_LAT";

    /** 이벤트 수신용 인텐트의 액스트라 데이터명 : 주문 검색기변경 여부 */
    public final static String EXTRA_CHANGE_ORDER_SEARCHER = "EXTRA_CHANGE_ORDER_SEARCHER";

    // 서비스가 이벤트를 전파할때 추가되는 필드명 목록 END



    // 서비스에서 발생시키는 내부메시지번호 목록 START

    /** 서비스에서 발생시키는 내부메시지번호 : 회사설정정보 */
    public final static int MESSAGE_COMPANY_SETTING = 1101;

    /** 서비스에서 발생시키는 내부메시지번호 : 내 정보 */
    public final static int MESSAGE_STAFF = 1102;

    /** 서비스에서 발생시키는 내부메시지번호 : 접수대기 주문목록 이벤트 */
    public final static int MESSAGE_READY_ORDER_LIST = 1103;

    /** 서비스에서 발생시키는 내부메시지번호 : 내위치 전송 시작 */
    public final static int MESSAGE_LOCATION_START = 1104;

    /** 서비스에서 발생시키는 내부메시지번호 : 접수대기 주문 접수 이벤트 */
    public final static int MESSAGE_GET_READY_ORDER_LIST = 1105;

    /** 서비스에서 발생시키는 내부메시지번호 : 주문 검색기변경 */
    public final static int MESSAGE_CHANGE_ORDER_SEARCHER = 1107;

    // 서비스에서 발생시키는 내부메시지번호 목록 END


    // 서비스에서 호출하거나 접근하는 상수 목록 START

    /** StartForeground 용 고유번호 */
    public final static int FOREGROUND_SERVICE = 1001;

    /** 서비스의 쓰레드루프 인터벌 : 주문정보 (1초) */
    public final static long ORDER_LOOP_INTERVAL = 1000L;

    /** 서비스의 쓰레드루프 인터벌 : 내위치 정보 (10초) */
    public final static long LOCATION_LOOP_INTERVAL = 10000L;

    // 서비스에서 호출하거나 접근하는 상수 목록 END

}
