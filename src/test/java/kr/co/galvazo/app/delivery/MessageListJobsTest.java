/*
 * Tests for the message list's shop, company and all tabs against messages placed on the test
 * server: seeded rows shown newest first, the send bar on some tabs only, search by date, paging
 * by pull direction, routing of pushed messages to one tab, and sending from the company and all
 * tabs. Each test may add messages before or after logging in as rider1. It then opens the list
 * and polls row texts with waitForRows, because loading and pushes arrive asynchronously.
 */
package kr.co.galvazo.app.delivery;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.adapter.recycler.MessageListRecyclerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants.MessageMenu;
import kr.co.galvazo.app.delivery.fragment.MessageListFragment;
import kr.co.galvazo.app.delivery.fragment.MessageListPageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Message lists (shop / company / all) and sending from the list's send bar. */
public class MessageListJobsTest extends MessageTestBase {

    /**
     * The shop tab has no send bar. The side menu's company radio button moves the pager to index
     * 1, whose page has a send bar, and the all tab lists ALL_SEED.
     */
    @Test
    public void messageMenuListsEachTabsMessagesNewestFirst() {
        MainActivity main = openMain("rider1", "pass1234");
        MessageListFragment list = openMessages(main);
        MessageListPageFragment shop = page(list, MessageMenu.Shop);
        waitForRows(list(shop), SHOP_SEED);
        assertFalse("the shop tab has no send bar", visible(shop.getView().findViewById(R.id.appbar_bottom)));

        main.findViewById(R.id.radio_company).performClick();   // the side message menu
        MessageListPageFragment company = page(list, MessageMenu.Company);
        // The pager changes page asynchronously, so its current item is polled; index 1 is the
        // company page.
        waitUntil("company tab shown", () -> ((android.support.v4.view.ViewPager) list.getView().findViewById(R.id.pager)).getCurrentItem() == 1);
        waitForRows(list(company), COMPANY_SEED);
        assertTrue(visible(company.getView().findViewById(R.id.appbar_bottom)));

        selectTab(main, MessageMenu.All);
        waitForRows(list(page(list, MessageMenu.All)), ALL_SEED);
    }

    /**
     * A shop message backdated three days is sent before login and shows at the top of the shop
     * tab. The toolbar search action shows the search layout. Using that same day as both bounds
     * must list only that message, and back must hide the search layout.
     */
    @Test
    public void dateSearchListsTheChosenDaysMessages() {
        MessageLogDto old = fromShop(201, 11, "사흘 전 메시지");
        old.setCreatedDt(daysAgo(3));
        server.sendMessage(old);
        MainActivity main = openMain("rider1", "pass1234");
        MessageListFragment list = openMessages(main);
        waitForRows(list(page(list, MessageMenu.Shop)), plus("사흘 전 메시지", SHOP_SEED));

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        View search = list.getView().findViewById(R.id.layout_search);
        assertTrue(visible(search));
        pickDate(list, R.id.button_search_from, daysAgo(3));
        pickDate(list, R.id.button_search_to, daysAgo(3));
        search.findViewById(R.id.button_search).performClick();
        waitForRows(search.findViewById(R.id.list_message), "사흘 전 메시지");

        main.onBackPressed();
        assertFalse("back leaves the search", visible(search));
    }

    /**
     * After these 110 messages the shop numbers run from 8 to 117, so the first page of 100 holds
     * 117 down to 18 (117 − 18 + 1 = 100) and getLastNo is 18. A top pull loads the 13 older rows,
     * 17 down to 8 plus the seed's, for 113 in all, ending at number 1. A bottom pull resets to
     * the newest 100, with adapter position 0 holding the last message sent.
     */
    @Test
    public void pullAtTheTopPagesOnFromTheLastNumberAndPullAtTheBottomReloadsTheNewest() {
        for (int i = 1; i <= 110; i++) {
            server.sendMessage(fromShop(201, 11, "메시지 " + i));   // numbers 8..117 after the seed's 1..7
        }
        MainActivity main = openMain("rider1", "pass1234");
        MessageListPageFragment shop = page(openMessages(main), MessageMenu.Shop);
        MessageListRecyclerAdapter adapter = (MessageListRecyclerAdapter) list(shop).getAdapter();
        // Count and loading are both checked, so the test does not act while the first page is
        // still loading.
        waitUntil("first page", () -> adapter.getItemCount() == 100 && !adapter.isLoading());
        assertEquals(18, adapter.getLastNo());

        // the list is laid out newest at the bottom: older messages are above, the newest below
        shop.onRefresh(SwipyRefreshLayoutDirection.TOP);
        waitUntil("older page", () -> adapter.getItemCount() == 113);
        assertEquals("the seed's oldest shop message ends the list", 1, adapter.getLastNo());

        shop.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil("newest page again", () -> adapter.getItemCount() == 100 && adapter.getLastNo() == 18);
        assertEquals("메시지 110", rows(list(shop)).get(0));
    }

    @Test
    public void pushedMessagesJoinOnlyTheirTab() {
        MainActivity main = openMain("rider1", "pass1234");
        MessageListFragment list = openMessages(main);
        selectTab(main, MessageMenu.Company);   // all three pages are up
        RecyclerView shop = list(page(list, MessageMenu.Shop));
        RecyclerView company = list(page(list, MessageMenu.Company));
        RecyclerView all = list(page(list, MessageMenu.All));
        waitForRows(all, ALL_SEED);
        waitForPush();

        server.sendMessage(fromShop(202, 11, "매장에서"));
        server.sendMessage(fromBranch(11, "지사에서"));
        server.sendMessage(fromBranch(0, "모두에게"));

        waitForRows(all, plus("모두에게", ALL_SEED));
        waitForRows(shop, plus("매장에서", SHOP_SEED));
        waitForRows(company, plus("지사에서", COMPANY_SEED));
    }

    @Test
    public void companyTabSendsToTheBranchOnceThereIsText() {
        MainActivity main = openMain("rider1", "pass1234");
        MessageListFragment list = openMessages(main);
        selectTab(main, MessageMenu.Company);
        MessageListPageFragment company = page(list, MessageMenu.Company);
        waitForRows(list(company), COMPANY_SEED);
        waitForPush();
        EditText edit = company.getView().findViewById(R.id.edit_message);
        View send = company.getView().findViewById(R.id.button_send);
        assertFalse(send.isEnabled());

        edit.setText("곧 복귀합니다.");
        assertTrue(send.isEnabled());
        send.performClick();

        waitForRows(list(company), plus("곧 복귀합니다.", COMPANY_SEED));
        waitUntil("send bar cleared", () -> edit.getText().length() == 0); // by the answer, which may follow the push
        assertFalse(send.isEnabled());
    }

    @Test
    public void allTabSendsToEveryRiderOfTheBranch() {
        MainActivity main = openMain("rider1", "pass1234");
        MessageListFragment list = openMessages(main);
        selectTab(main, MessageMenu.All);
        MessageListPageFragment all = page(list, MessageMenu.All);
        RecyclerView company = list(page(list, MessageMenu.Company));
        waitForRows(list(all), ALL_SEED);
        waitForPush();

        EditText edit = all.getView().findViewById(R.id.edit_message);
        edit.setText("모두 안전운전 하세요.");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);

        waitForRows(list(all), plus("모두 안전운전 하세요.", ALL_SEED));
        assertEquals(java.util.Arrays.asList(COMPANY_SEED), rows(company));
    }

    /** The rider taps a date button, picks the day in the calendar and presses done. */
    private static void pickDate(MessageListFragment list, int buttonId, Date date) {
        list.getView().findViewById(buttonId).performClick();
        // The chosen Date is turned into a Calendar for pickDay after the date button has opened
        // the picker.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        pickDay(list, cal);
    }
}
