package kr.co.galvazo.app.delivery.fragment.side;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * <pre>
 *
 *   하위 메뉴가 없는 메뉴(설정)의 빈 사이드 메뉴
 *
 * </pre>
 */
public class SideEmptyFragment extends Fragment {

    public SideEmptyFragment() {
    }

    public static SideEmptyFragment newInstance() {
        return new SideEmptyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 표시할 항목이 없으므로 빈 영역만 차지한다.
        return new FrameLayout(inflater.getContext());
    }
}
