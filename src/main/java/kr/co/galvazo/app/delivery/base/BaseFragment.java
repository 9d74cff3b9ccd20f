package kr.co.galvazo.app.delivery.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import kr.co.galvazo.app.common.model.foundation.TokenInfo;

/**
 * <pre>
 *
 *   BaseTitleActivity 의 컨텐츠 Fragment
 *   - 옵션 메뉴를 가진다.
 *   - 만들어지면 액티비티에 등록되어 헤더/타이틀 형태와 탭을 정하고, 세션과 뒤로가기를 전달받는다.
 *     (OnBaseFragmentListener 의 기본 구현: 메인 헤더, 굵은 타이틀, 탭 없음)
 *   - 화면을 바꿀 때(onDestroyTab) 추가한 탭을 제거한다.
 *
 * </pre>
 */
public abstract class BaseFragment extends BaseSimpleFragment implements OnBaseFragmentListener {

    /** 액티비티에 컨텐츠로 등록되어 탭을 구성했는지 */
    private boolean isContentCreated;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreateView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 액티비티의 컨텐츠 프래그먼트로 등록 (다른 프래그먼트 안의 프래그먼트는 제외)
        BaseTitleActivity activity = getBaseTitleActivity();
        if (activity != null && getParentFragment() == null && !isContentCreated) {
            isContentCreated = true;
            activity.onContentFragmentCreated(this);
        }
    }

    @Override
    public void onDestroyView() {
        onDestroyTab();
        super.onDestroyView();
    }

    /** 화면 생성 후 처리 (onCreateView 다음) */
    protected void afterCreateView(View rootView) {
    }

    /** 컨텐츠에서 빠질 때 액티비티에 추가한 탭을 제거한다. */
    public void onDestroyTab() {
        if (isContentCreated) {
            isContentCreated = false;

            BaseTitleActivity activity = getBaseTitleActivity();
            if (activity != null) {
                activity.onContentFragmentDestroyTab(this);
            }
        }
    }

    public void setTitle(int resId) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(resId);
        }
    }

    public void setTitle(String title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /** 로그인한 기사의 업체인지 */
    public boolean isMyCompanyNo(int companyNo) {
        TokenInfo session = getSession();
        return session != null && session.getCompanyNo() == companyNo;
    }

    private BaseTitleActivity getBaseTitleActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseTitleActivity ? (BaseTitleActivity) activity : null;
    }

    //------------------------------------------------------------------------------
    // # OnBaseFragmentListener
    //------------------------------------------------------------------------------
    @Override
    public HeaderType onFragmentHeaderType() {
        return HeaderType.Home;
    }

    @Override
    public TitleType onFragmentTitleType() {
        return TitleType.Bold;
    }

    @Override
    public void onFragmentCreateTabLayout(TabLayout tabLayout, TabLayout homeTabLayout) {
    }

    @Override
    public void onFragmentDestroyTabLayout(TabLayout tabLayout, TabLayout homeTabLayout) {
    }

    @Override
    public void onFragmentSession(TokenInfo session) {
    }

    @Override
    public boolean onFragmentBackPressed() {
        return false;
    }
}
