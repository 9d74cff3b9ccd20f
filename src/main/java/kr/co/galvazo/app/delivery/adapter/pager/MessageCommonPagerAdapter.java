/*
 * Supplies a pager with one message-list page per MessageCommonMenu value and keeps a map from
 * each menu to its live page fragment. Pages enter the map both when first created and when
 * re-attached, and each gets this adapter as its listener. When a page reports a selection, the
 * adapter passes it to the outer listener and then calls clear() on every other mapped page. The
 * message getters and changeMessages act on the mapped fragment, so the menu's page must already
 * have been instantiated.
 */
package kr.co.galvazo.app.delivery.adapter.pager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.fragment.MessageCommonListPageFragment;

public class MessageCommonPagerAdapter extends FragmentStatePagerAdapter implements MessageCommonListPageFragment.MessageCommonListPageFragmentListener {
    private Context context;
    private MessageCommonPagerAdapterListener listener;
    private Map<AppConstants.MessageCommonMenu, MessageCommonListPageFragment> fragmentMap;
    private AppConstants.MessageCommonMenu[] messageCommonMenus;

    public MessageCommonPagerAdapter(FragmentManager fm, Context context, @NonNull MessageCommonPagerAdapterListener listener) {
        super(fm);

        this.context = context;
        // The page position indexes this array, so page count and order follow the enum's
        // declaration order.
        messageCommonMenus = AppConstants.MessageCommonMenu.values();
        this.listener = listener;
        fragmentMap = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        AppConstants.MessageCommonMenu messageCommonMenu = messageCommonMenus[position];
        MessageCommonListPageFragment fragment = MessageCommonListPageFragment.newInstance(messageCommonMenu, this);
        // A later put for the same menu replaces this entry, so the map holds one fragment per
        // menu.
        fragmentMap.put(messageCommonMenu, fragment);

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 복원된 페이지는 getItem 을 거치지 않으므로 여기서 연결
        MessageCommonListPageFragment fragment = (MessageCommonListPageFragment) super.instantiateItem(container, position);
        // Re-attaching this adapter lets a restored page report selections again.
        fragment.setListener(this);
        // Overwrites any entry from getItem so the map points at the fragment actually attached to
        // the pager.
        fragmentMap.put(messageCommonMenus[position], fragment);

        return fragment;
    }

    @Override
    public int getCount() {
        return messageCommonMenus.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        AppConstants.MessageCommonMenu messageCommonMenu = messageCommonMenus[position];
        // A menu other than these three gets an empty title.
        if(messageCommonMenu == AppConstants.MessageCommonMenu.Shop) {
            return context.getString(R.string.message_menu_shop);
        } else if(messageCommonMenu == AppConstants.MessageCommonMenu.Staff) {
            return context.getString(R.string.message_menu_staff);
        } else if(messageCommonMenu == AppConstants.MessageCommonMenu.Common) {
            return context.getString(R.string.message_menu_common);
        }

        return "";
    }

    @Override
    public void onSelectedMessageCommon(MessageCustomDto message, AppConstants.MessageCommonMenu messageCommonMenu) {
        // The outer listener hears about the selection before the other pages are cleared.
        listener.onSelectedMessageCommon(message, messageCommonMenu);
        // Only pages already in the map are cleared; a menu whose page was never instantiated is
        // skipped.
        for(AppConstants.MessageCommonMenu key: fragmentMap.keySet()) {
            if(key != messageCommonMenu) {
                fragmentMap.get(key).clear();
            }
        }
    }

    /**
     * A null menu returns null; any other menu needs an entry in the map.
     */
    public List<MessageCustomDto> getMessages(AppConstants.MessageCommonMenu messageCommonMenu) {
        if(messageCommonMenu == null) {
            return null;
        }

        return fragmentMap.get(messageCommonMenu).getMessages();
    }

    public MessageCustomDto getSelectedMessage(AppConstants.MessageCommonMenu messageCommonMenu) {
        if(messageCommonMenu == null) {
            return null;
        }

        return fragmentMap.get(messageCommonMenu).getSelectedMessage();
    }

    /**
     * A null menu is ignored; otherwise the new list goes to that menu's mapped page.
     */
    public void changeMessages(List<MessageCustomDto> messages, AppConstants.MessageCommonMenu messageCommonMenu) {
        if(messageCommonMenu == null) {
            return;
        }

        fragmentMap.get(messageCommonMenu).changeMessages(messages);
    }

    /**
     * Implemented by the host screen to receive the selected message together with the menu of the
     * page it came from.
     */
    public interface MessageCommonPagerAdapterListener {
        void onSelectedMessageCommon(MessageCustomDto message, AppConstants.MessageCommonMenu messageCommonMenu);
    }
}
