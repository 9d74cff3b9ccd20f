/*
 * Supplies a view pager with one order list page per order menu, in the enum's declaration order,
 * and titles each tab from string resources. Fragments built in getItem are kept in a map by menu.
 * The Ready page is also held in its own field so that readyPostDelayStop can reach it directly.
 * Because destroyItem does nothing, pages that scroll out of range are not removed, so once
 * created their fragments can stay attached for getFragment to return.
 */
package kr.co.galvazo.app.delivery.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.fragment.OrderListPageFragment;

public class OrderListPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private Map<AppConstants.OrderMenu, OrderListPageFragment> fragmentMap;
    private AppConstants.OrderMenu[] orderMenus;
    private OrderListPageFragment readyOrderListPageFragment;

    public OrderListPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        this.context = context;
        this.orderMenus = AppConstants.OrderMenu.values();
        fragmentMap = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        OrderListPageFragment fragment;
        AppConstants.OrderMenu orderMenu = orderMenus[position];
        // The Ready fragment goes into both the field and the map, so readyPostDelayStop and
        // getFragment(Ready) reach the same, most recently built instance.
        if(orderMenu == AppConstants.OrderMenu.Ready) {
            readyOrderListPageFragment = OrderListPageFragment.newInstance(orderMenu);
            fragmentMap.put(orderMenu, readyOrderListPageFragment);
            fragment = readyOrderListPageFragment;
        } else {
            fragment = OrderListPageFragment.newInstance(orderMenu);
            fragmentMap.put(orderMenu, fragment);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return orderMenus.length;
    }

    /**
     * This empty override skips the parent's removal and state saving, so a page's fragment stays
     * in the fragment manager once it has been created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        AppConstants.OrderMenu orderMenu = orderMenus[position];
        if(orderMenu == AppConstants.OrderMenu.Ready) {
            return context.getText(R.string.order_menu_ready);
        } else if(orderMenu == AppConstants.OrderMenu.Accept) {
            return context.getText(R.string.order_menu_accept);
        } else if(orderMenu == AppConstants.OrderMenu.Complete) {
            return context.getText(R.string.order_menu_complete);
        }

        // Any menu other than the three named ones gets an empty tab title.
        return "";
    }

    public OrderListPageFragment getFragment(AppConstants.OrderMenu orderMenu) {
        OrderListPageFragment fragment = fragmentMap.get(orderMenu);
        // Returns null both before the page has been built and after its fragment has detached.
        if(fragment == null || !fragment.isAdded()) {
            return null;
        }

        return fragment;
    }

    public void readyPostDelayStop() {
        // Does nothing until the Ready page has been built at least once; unlike getFragment, it
        // calls the fragment without checking whether it is still attached.
        if(readyOrderListPageFragment != null) {
            readyOrderListPageFragment.readyPostDelayStop();
        }
    }
}
