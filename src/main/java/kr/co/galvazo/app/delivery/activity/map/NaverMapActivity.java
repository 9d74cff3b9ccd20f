/*
 * Shows one order on a map: the base activity's creation hooks first reload the style and inflate
 * the content layout, then read the order from the launching intent, place a NaverMapFragment in
 * the content container under a fixed tag, and hide the app bar. The tag lets a recreated activity
 * find the fragment the fragment manager restored.
 */
package kr.co.galvazo.app.delivery.activity.map;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseTitleActivity;

public class NaverMapActivity extends BaseTitleActivity {

    private static final String TAG_CONTENT_FRAGMENT = "TAG_CONTENT_FRAGMENT";

    private OrderSummaryDto order;

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        StyleHelper.onCreateReload(this);

        setContentView(R.layout.activity_sub);
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        // When the intent carries no such extra, order stays null and is handed unchanged to the
        // new fragment.
        order = (OrderSummaryDto) getIntent().getSerializableExtra("ARG_ORDER");

        replaceDetailFragment();

        findViewById(R.id.appbar).setVisibility(View.GONE);
    }

    private void replaceDetailFragment() {
        NaverMapFragment contentFragment = getContentFragment();

        // A new fragment is built only when none is found, so a restored fragment keeps its state.
        if (contentFragment == null) {
            NaverMapFragment naverMapFragment = NaverMapFragment.newInstance(order);

            replaceContentFragment(naverMapFragment);
        }
    }

    private NaverMapFragment getContentFragment() {
        Fragment contentFragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);

        // instanceof also yields null when the lookup returns null.
        return contentFragment instanceof NaverMapFragment ? (NaverMapFragment) contentFragment : null;
    }

    private void replaceContentFragment(@NonNull Fragment contentFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // replace removes any fragment already in layout_content before adding this one.
        transaction.replace(R.id.layout_content, contentFragment, TAG_CONTENT_FRAGMENT);
        transaction.commit();
    }
}
