package kr.co.galvazo.app.delivery.app;

/**
 * <pre>
 *
 *   앱 전역 상수 (메뉴/탭 구분)
 *   탭과 페이저는 values()의 순서(ordinal)를 탭 위치로 사용하므로 선언 순서를 바꾸지 않는다.
 *
 * </pre>
 */
public class AppConstants {

    /** 사이드 프로필 메뉴 */
    public enum Menu {
        Order,      // 주문
        Message,    // 메세지
        Deposit,    // 적립금
        Setting     // 설정
    }

    /** 주문 목록 탭 (OrderListFragment, OrderListPagerAdapter) */
    public enum OrderMenu {
        Ready,      // 대기
        Accept,     // 배차
        Complete    // 완료
    }

    /** 메세지 목록 탭 (MessageListFragment, MessageListPagerAdapter) */
    public enum MessageMenu {
        Shop,       // 매장
        Company,    // 지사
        All         // 전체
    }

    /** 상용구 메세지 탭 (MessageCommonDialogFragment, MessageCommonPagerAdapter) */
    public enum MessageCommonMenu {
        Shop,       // 매장
        Staff,      // 기사(편집 가능)
        Common      // 공통
    }

    /** 적립금 사이드 메뉴 (SideDepositFragment) */
    public enum DepositMenu {
        Info,       // 적립금 정보
        List,       // 적립금 내역
        Out,        // 출금
        Move,       // 이체
        Setting     // 설정
    }
}
