package kr.co.galvazo.app.delivery.base;

import android.support.design.widget.TabLayout;

import kr.co.galvazo.app.common.model.foundation.TokenInfo;

/**
 * <pre>
 *
 *   BaseTitleActivity 와 컨텐츠 프래그먼트 사이의 약속
 *   (헤더/타이틀 형태, 탭 구성, 세션 수신, 뒤로가기)
 *
 * </pre>
 */
public interface OnBaseFragmentListener {

    /** 헤더 형태 */
    enum HeaderType {
        Home,       // 메인 화면 (사이드 메뉴)
        Normal      // 하위 화면 (뒤로가기)
    }

    /** 타이틀 형태 */
    enum TitleType {
        Bold,       // 굵은 글씨
        Text        // 보통 글씨
    }

    HeaderType onFragmentHeaderType();

    TitleType onFragmentTitleType();

    /** 액티비티의 탭(툴바 아래 tabLayout, 툴바 안 homeTabLayout)에 프래그먼트의 탭을 추가한다. */
    void onFragmentCreateTabLayout(TabLayout tabLayout, TabLayout homeTabLayout);

    /** 프래그먼트가 추가한 탭을 제거한다. */
    void onFragmentDestroyTabLayout(TabLayout tabLayout, TabLayout homeTabLayout);

    /** 서비스로부터 세션을 받았다. */
    void onFragmentSession(TokenInfo session);

    /** 뒤로가기를 처리했으면 true */
    boolean onFragmentBackPressed();
}
