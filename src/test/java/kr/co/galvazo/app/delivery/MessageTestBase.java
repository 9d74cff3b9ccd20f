package kr.co.galvazo.app.delivery;

import android.app.ProgressDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.adapter.pager.MessageListPagerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants.MessageMenu;
import kr.co.galvazo.app.delivery.fragment.MessageListFragment;
import kr.co.galvazo.app.delivery.fragment.MessageListPageFragment;
import kr.co.galvazo.app.delivery.fragment.OrderListFragment;

/**
 * Message jobs: rider1 (11) of branch 1 (manager 5); seed messages per tab, newest first:
 * Shop (DS) {@link #SHOP_SEED}, Company (DC) {@link #COMPANY_SEED}, All (FF) {@link #ALL_SEED}.
 */
public abstract class MessageTestBase extends AppTestBase {
    /**
     * Each seed array is newest first, the order rows() reads, so a new message is added in front
     * with plus().
     */
    static final String[] SHOP_SEED = {"5분 후 도착합니다.", "포장 완료되었습니다. 픽업 부탁드립니다.", "오늘도 수고 많으셨습니다."};
    static final String[] COMPANY_SEED = {"확인했습니다.", "강남역 일대 오후 교통 통제가 있습니다."};
    static final String[] ALL_SEED = {"비 소식이 있습니다. 안전운전 바랍니다."};

    /**
     * Side profile's Message menu: the side message menu checks Shop, which opens the message list.
     * The rider waits for the order list they start on to load (its start-up notice answer included:
     * answered after the order list is replaced, OrderListFragment would show the notice on a detached fragment).
     */
    static MessageListFragment openMessages(MainActivity main) {
        // A showing progress dialog means the start-up answer is still pending.
        waitUntil("order list loaded", () -> main.getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof OrderListFragment
                && ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        main.findViewById(R.id.radio_message).performClick();
        waitUntil("message list", () -> main.getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof MessageListFragment);
        return (MessageListFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    /** Clicks one of the message list's tabs in the home tab bar. */
    static void selectTab(MainActivity main, MessageMenu menu) {
        TabLayout tabs = main.findViewById(R.id.home_tab_layout);
        // Tab index is the MessageMenu ordinal, so the enum order must match the tab order.
        tabs.getTabAt(menu.ordinal()).select();
    }

    static MessageListPageFragment page(MessageListFragment list, MessageMenu menu) {
        ViewPager pager = list.getView().findViewById(R.id.pager);
        // Page fragments are created as the pager needs them, so each is awaited.
        waitUntil(menu + " page", () -> ((MessageListPagerAdapter) pager.getAdapter()).getFragment(menu) != null);
        return ((MessageListPagerAdapter) pager.getAdapter()).getFragment(menu);
    }

    /** The messages a list holds, newest first (the list is laid out newest at the bottom, as a chat). */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding every item into a fresh holder reads off-screen rows too, without any
            // layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(R.id.text_message)).getText().toString());
        }
        return texts;
    }

    static RecyclerView list(MessageListPageFragment page) {
        return page.getView().findViewById(R.id.list_message);
    }

    static void waitForRows(RecyclerView list, String... messages) {
        // The rows in the message are read once, when the wait starts.
        waitUntil("rows " + Arrays.asList(messages) + ", were " + rows(list), () -> rows(list).equals(Arrays.asList(messages)));
    }

    static String[] plus(String first, String... rest) {
        // The new text goes first, keeping the newest-first order, e.g. plus("a", {"b","c"}) gives
        // {"a","b","c"}.
        String[] all = new String[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    /** The push socket is up, so the server's callbacks reach the app. */
    static void waitForPush() {
        // 11 is rider1's deliver number.
        waitUntil("push connection", () -> server.pushConnectionCount(11) > 0);
    }

    static MessageLogDto fromShop(int shopNo, int toDeliverNo, String text) {
        MessageLogDto message = new MessageLogDto();
        message.setFromShopNo(shopNo);
        message.setToDeliverNo(toDeliverNo);
        message.setMessage(text);
        return message;
    }

    /** From manager 5 of branch 1, to one rider or (toDeliverNo 0) to all riders of the branch. */
    static MessageLogDto fromBranch(int toDeliverNo, String text) {
        MessageLogDto message = new MessageLogDto();
        message.setFromCompanyNo(1);
        message.setFromManagerNo(5);
        message.setToDeliverNo(toDeliverNo);
        // A branch-wide message (toDeliverNo 0) names the branch as staff company 1. A message to
        // one rider uses 0.
        message.setToStaffCompanyNo(toDeliverNo == 0 ? 1 : 0);
        message.setMessage(text);
        return message;
    }

    static Date daysAgo(int days) {
        // 24L keeps the arithmetic in long. As int, 25 days would be 2,160,000,000 ms, past the
        // int maximum. Three days is 259,200,000 ms.
        return new Date(System.currentTimeMillis() - days * 24L * 3600 * 1000);
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
