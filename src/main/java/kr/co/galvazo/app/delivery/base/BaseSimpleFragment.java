package kr.co.galvazo.app.delivery.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import kr.co.galvazo.app.common.model.foundation.TokenInfo;

/**
 * <pre>
 *
 *   화면 공통 Fragment (사이드 메뉴, 탭 페이지)
 *   BaseActivity 의 세션을 사용한다.
 *
 * </pre>
 */
public abstract class BaseSimpleFragment extends Fragment {

    /** 프래그먼트를 가진 BaseActivity (서버 요청의 진행 표시를 받는다) */
    public BaseActivity getBaseActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public TokenInfo getSession() {
        BaseActivity activity = getBaseActivity();
        return activity == null ? null : activity.getSession();
    }

    /** 로그인한 기사인지 */
    public boolean isMyStaffNo(int staffNo) {
        TokenInfo session = getSession();
        return session != null && session.getNo() == staffNo;
    }
}
