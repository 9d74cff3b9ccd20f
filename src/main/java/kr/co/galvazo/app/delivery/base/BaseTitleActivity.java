package kr.co.galvazo.app.delivery.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;

import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.delivery.R;

/**
 * <pre>
 *
 *   툴바(타이틀)와 컨텐츠 프래그먼트를 가진 Activity
 *   - 레이아웃은 하위 클래스가 onCreateBefore 에서 정한다(activity_main 등). 정하지 않았으면 activity_sub.
 *     레이아웃에는 appbar, toolbar, tab_layout(툴바 아래), home_tab_layout(툴바 안), layout_content 가 있다.
 *   - 컨텐츠 프래그먼트(BaseFragment)는 만들어지면 이 화면에 등록되어(fragmentListener)
 *     헤더/타이틀 형태를 정하고 탭을 구성하며, 세션과 뒤로가기를 전달받는다.
 *
 * </pre>
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected Toolbar toolbar;

    /** 현재 컨텐츠 프래그먼트 */
    protected OnBaseFragmentListener fragmentListener;

    private TabLayout tabLayout;
    private TabLayout homeTabLayout;

    private OnBaseFragmentListener.TitleType titleType = OnBaseFragmentListener.TitleType.Bold;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        if (findViewById(R.id.toolbar) == null) {
            setContentView(R.layout.activity_sub);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        homeTabLayout = (TabLayout) findViewById(R.id.home_tab_layout);

        setSupportActionBar(toolbar);

        updateTabLayouts();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(styleTitle(title), color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // HeaderType.Normal 의 뒤로가기(Up)
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (fragmentListener != null && fragmentListener.onFragmentBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDeliveryServiceSession(TokenInfo session) {
        super.onDeliveryServiceSession(session);

        if (session != null && fragmentListener != null) {
            fragmentListener.onFragmentSession(session);
        }
    }

    /**
     * 컨텐츠 프래그먼트 등록 (BaseFragment.onActivityCreated)
     * 헤더/타이틀 형태를 적용하고 프래그먼트의 탭을 구성한 뒤 세션을 전달한다.
     */
    void onContentFragmentCreated(OnBaseFragmentListener listener) {
        fragmentListener = listener;

        // header
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(listener.onFragmentHeaderType() == OnBaseFragmentListener.HeaderType.Normal);
        }

        // title
        OnBaseFragmentListener.TitleType type = listener.onFragmentTitleType();
        titleType = type == null ? OnBaseFragmentListener.TitleType.Bold : type;
        setTitle(getTitle());

        // tab
        if (tabLayout != null && homeTabLayout != null) {
            listener.onFragmentCreateTabLayout(tabLayout, homeTabLayout);
        }
        updateTabLayouts();

        // session : 이미 받은 세션이 있으면 바로 전달한다 (없으면 서비스에서 받을 때 전달)
        if (session != null) {
            listener.onFragmentSession(session);
        }
    }

    /**
     * 컨텐츠 프래그먼트 해제 (BaseFragment.onDestroyTab)
     * 프래그먼트가 추가한 탭을 제거한다.
     */
    void onContentFragmentDestroyTab(OnBaseFragmentListener listener) {
        if (tabLayout != null && homeTabLayout != null) {
            listener.onFragmentDestroyTabLayout(tabLayout, homeTabLayout);
        }
        updateTabLayouts();

        if (fragmentListener == listener) {
            fragmentListener = null;
        }
    }

    /** 탭이 있을 때만 탭을 보인다. 툴바 안의 탭이 있으면 타이틀 대신 탭을 보인다. */
    private void updateTabLayouts() {
        if (tabLayout != null) {
            tabLayout.setVisibility(tabLayout.getTabCount() > 0 ? View.VISIBLE : View.GONE);
        }

        if (homeTabLayout != null) {
            boolean hasHomeTab = homeTabLayout.getTabCount() > 0;
            homeTabLayout.setVisibility(hasHomeTab ? View.VISIBLE : View.GONE);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(!hasHomeTab);
            }
        }
    }

    private CharSequence styleTitle(CharSequence title) {
        if (title == null) {
            return null;
        }

        SpannableString text = new SpannableString(title.toString());
        if (titleType == OnBaseFragmentListener.TitleType.Bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return text;
    }
}
