/*
 * Supplies a view pager with one list page per message menu, in the enum's declaration order, and
 * titles each tab from string resources. Each fragment the pager requests through getItem is
 * recorded by menu, so callers can later fetch the live page for a menu through getFragment, which
 * returns it only while it is still attached.
 */
package kr.co.galvazo.app.delivery.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.fragment.MessageListPageFragment;

public class MessageListPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private Map<AppConstants.MessageMenu, MessageListPageFragment> fragmentMap;
    private AppConstants.MessageMenu[] messageMenus;

    public MessageListPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        this.context = context;
        // Page positions follow the enum's declaration order, so position 0 is the first declared
        // menu and getCount equals the number of constants.
        messageMenus = AppConstants.MessageMenu.values();
        fragmentMap = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        AppConstants.MessageMenu messageMenu = messageMenus[position];
        MessageListPageFragment fragment = MessageListPageFragment.newInstance(messageMenu);
        // Replaces any earlier fragment for the same menu, so after a page is rebuilt the map
        // points at the newest instance.
        fragmentMap.put(messageMenu, fragment);

        return fragment;
    }

    @Override
    public int getCount() {
        return messageMenus.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        AppConstants.MessageMenu messageMenu = messageMenus[position];
        if(messageMenu == AppConstants.MessageMenu.Shop) {
            return context.getText(R.string.message_menu_shop);
        } else if(messageMenu == AppConstants.MessageMenu.Company) {
            return context.getText(R.string.message_menu_company);
        } else if(messageMenu == AppConstants.MessageMenu.All) {
            return context.getText(R.string.message_menu_all);
        }

        // Any menu other than the three named ones gets an empty tab title.
        return "";
    }

    public MessageListPageFragment getFragment(AppConstants.MessageMenu messageMenu) {
        MessageListPageFragment fragment = fragmentMap.get(messageMenu);
        // Returns null when the pager has not built this page yet and also when the recorded
        // fragment is no longer attached, so callers must null-check the result.
        if(fragment == null || !fragment.isAdded()) {
            return null;
        }

        return fragment;
    }
}
