package kr.co.galvazo.app.delivery.base;

import android.app.Activity;
import android.support.v7.app.AppCompatDialogFragment;

import kr.co.galvazo.app.common.model.foundation.TokenInfo;

/**
 * <pre>
 *
 *   다이얼로그 공통 Fragment
 *   BaseActivity 의 세션을 사용한다.
 *
 * </pre>
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /** 다이얼로그를 띄운 BaseActivity (서버 요청의 진행 표시를 받는다) */
    public BaseActivity getBaseActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public TokenInfo getSession() {
        BaseActivity activity = getBaseActivity();
        return activity == null ? null : activity.getSession();
    }
}
