/*
 * Robolectric tests that drive the order screen of MainActivity against the stub `server`. They
 * cover the tab counts, the ready feed, search, sort, the share toggle, order groups and other
 * riders' deliveries. Each test opens the screen with openOrders and then polls with waitUntil,
 * because the lists fill in after server calls and pushes. Rows are read through shops, readyTexts
 * and row, which find a page's RecyclerView and bind a fresh holder per position with boundRow.
 * The menu and pickDate helpers act on the toolbar and the search panel, and atLocalHour and
 * otherRiderChanges change the clock and the server state from outside the app.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.packet.request.OrderChangeRequest;
import kr.co.galvazo.app.common.packet.request.OrderEditRequest;
import kr.co.galvazo.app.common.packet.request.StaffLoginRequest;
import kr.co.galvazo.app.common.packet.response.OrderChangeResponse;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.adapter.pager.OrderListPagerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants.OrderMenu;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.fragment.OrderListFragment;
import kr.co.galvazo.app.delivery.fragment.OrderListPageFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderGroupsSelectedDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderOtherDeliverViewDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderSortDialogFragment;
import kr.co.galvazo.app.stub.BranchHandlers;
import kr.co.galvazo.app.stub.OrderHandlers;

import static kr.co.galvazo.app.delivery.MainMenuJobsTest.content;
import static kr.co.galvazo.app.delivery.MainMenuJobsTest.openOrders;
import static kr.co.galvazo.app.delivery.MainMenuJobsTest.settle;
import static kr.co.galvazo.app.delivery.MainMenuJobsTest.side;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list tabs, the ready-order feed, search, sort, shared orders, order groups, other riders. */
public class OrderListJobsTest extends AppTestBase {

    @Test
    public void tabsShowTheListsWithTheirCountsAndFollowTheSideRadios() {
        MainActivity main = openOrders();
        // Polled rather than asserted at once, because shops returns an empty list until the
        // pager's page fragment and its view exist.
        waitUntil("three lists", () -> shops(main, OrderMenu.Ready).size() == 3 && shops(main, OrderMenu.Accept).size() == 2
                && shops(main, OrderMenu.Complete).size() == 1);
        // The count in each tab label matches the rows counted above: 3 ready, 2 in progress, 1
        // completed.
        assertEquals(Arrays.asList("대기(3)", "진행(2)", "완료(1)"), tabTexts(main));
        // ready by pickup time; in progress by pickup time; completed
        assertEquals(Arrays.asList("역삼피자", "강남치킨", "선릉분식"), shops(main, OrderMenu.Ready));
        assertEquals(Arrays.asList("역삼피자", "강남치킨"), shops(main, OrderMenu.Accept));
        assertEquals(Collections.singletonList("선릉분식"), shops(main, OrderMenu.Complete));

        // The link works both ways. Choosing tab 1 checks radio_accept and moves the pager to page
        // 1, and below, clicking radio_complete selects tab 2 and pager page 2.
        tabs(main).getTabAt(1).select();
        waitUntil("side radio follows the tab", () -> sideRadio(main, R.id.radio_accept).isChecked());
        assertEquals(1, pager(main).getCurrentItem());

        sideRadio(main, R.id.radio_complete).performClick();
        waitUntil("tab follows the side radio", () -> tabs(main).getTabAt(2).isSelected() && pager(main).getCurrentItem() == 2);

        // the branch stops riders taking orders themselves: the ready count shows 0
        BranchHandlers.editCompanyStatus(server, 1, setting -> setting.setDeliverAssignYn(false));
        // The setting is changed on the server, so the label is polled until the change reaches
        // the app. The rows themselves are not checked here.
        waitUntil("ready count 0", () -> "대기(0)".equals(tabTexts(main).get(0)));
    }

    @Test
    public void eachReadyRowPaintsItsOwnShopBadge() {
        MainActivity main = openOrders();
        waitUntil("ready list", () -> shops(main, OrderMenu.Ready).equals(Arrays.asList("역삼피자", "강남치킨", "선릉분식")));
        // boundRow binds a new holder on each call, so the two badges come from separate bindings
        // of the same adapter.
        View cardShop = row(main, OrderMenu.Ready, 0).findViewById(R.id.text_shop); // 역삼피자: a card shop (M)
        View creditShop = row(main, OrderMenu.Ready, 2).findViewById(R.id.text_shop); // 선릉분식: a credit shop (D), bound last

        // Both colours are read after row 2 was bound. If rows shared one GradientDrawable, the
        // first badge would already show green.
        assertEquals(main.getResources().getColor(R.color.round_color_yellow), badgeColor(cardShop));
        assertEquals(main.getResources().getColor(R.color.round_color_green), badgeColor(creditShop));
    }

    @Test
    public void readyFeedFollowsNewExpiredTakenAndEditedOrders() throws Exception {
        MainActivity main = openOrders();
        waitUntil("ready list", () -> shops(main, OrderMenu.Ready).size() == 3);

        // a shop calls a rider
        OrderDetailDto call = OrderHandlers.getOrder(server, 1003);
        // The copied order's number is cleared, and requestOrder returns a new one that is kept
        // for expireOrder below.
        call.setNo(0);
        call.setRequestDt(null);
        call.setCustomerMemo("새 주문");
        long no = OrderHandlers.requestOrder(server, call).getNo();
        // The new row is found by its memo. The ready count rises from 3 to 4.
        waitUntil("new order shown", () -> readyTexts(main, R.id.text_memo).contains("새 주문") && "대기(4)".equals(tabTexts(main).get(0)));

        // nobody took it in time
        OrderHandlers.expireOrder(server, no);
        waitUntil("expired order gone", () -> !readyTexts(main, R.id.text_memo).contains("새 주문") && "대기(3)".equals(tabTexts(main).get(0)));

        // another rider takes 1002 (역삼피자)
        otherRiderChanges(1002, DomainType.ProcessStatusCode.DO);
        waitUntil("taken order gone", () -> shops(main, OrderMenu.Ready).equals(Arrays.asList("강남치킨", "선릉분식")));

        // the shop edits 1001's delivery address detail
        OrderEditRequest.Form edit = new OrderEditRequest.Form();
        edit.setNo(1001L);
        edit.setDeliveryAddressDetail("101동 1205호");
        OrderHandlers.editOrder(server, edit);
        // An edit changes a row but not the set of rows, so the count stays at 2 after the earlier
        // removal.
        waitUntil("edited order updated", () -> readyTexts(main, R.id.text_delivery).stream().anyMatch(text -> text.contains("101동 1205호")));
        assertEquals("대기(2)", tabTexts(main).get(0));
    }

    @Test
    public void readyRowCannotBeOpenedWhileItsAssignDelayCountsDown() {
        // Set before the screen opens, so the first bound rows already carry the 3-second
        // countdown.
        BranchHandlers.editCompanyStatus(server, 1, setting -> setting.setDeliverAssignDelaySeconds(3));
        MainActivity main = openOrders();
        waitUntil("ready list", () -> shops(main, OrderMenu.Ready).size() == 3);

        View row = row(main, OrderMenu.Ready, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_delay_seconds).getVisibility());
        assertEquals("3", ((TextView) row.findViewById(R.id.text_delay_seconds)).getText().toString());
        // Clears intents recorded before the click, so startedDetail only sees what the click
        // starts.
        drainStarted(main);
        row.performClick();
        assertFalse(startedDetail(main));

        // Four seconds of main-looper time covers the 3-second delay with one second to spare.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        // Rebound because the earlier view is a detached copy showing the state at its own
        // binding.
        View counted = row(main, OrderMenu.Ready, 0);
        assertEquals(View.GONE, counted.findViewById(R.id.text_delay_seconds).getVisibility());
        counted.performClick();
        assertTrue(startedDetail(main));
    }

    @Test
    public void searchByShopNameAndDateRangeOnTheInProgressAndCompletedLists() {
        MainActivity main = openOrders();
        waitUntil("lists", () -> shops(main, OrderMenu.Accept).size() == 2 && shops(main, OrderMenu.Complete).size() == 1);
        // Tab 1 is selected first, but the assertions below show that the search applies to both
        // the in-progress and the completed list.
        tabs(main).getTabAt(1).select();

        menu(main, R.id.action_search);
        View searchLayout = main.findViewById(R.id.layout_search);
        assertEquals(View.VISIBLE, searchLayout.getVisibility());
        ((EditText) main.findViewById(R.id.edit_search_shop_name)).setText("역삼");
        main.findViewById(R.id.button_search).performClick();
        // Pressing search also closes the panel.
        assertEquals(View.GONE, searchLayout.getVisibility());
        // "역삼" matches only 역삼피자 in progress. The completed 선릉분식 drops out.
        waitUntil("shop name searched", () -> shops(main, OrderMenu.Accept).equals(Collections.singletonList("역삼피자"))
                && shops(main, OrderMenu.Complete).isEmpty());

        // the day before the completed order's day: nothing completed; the in-progress list keeps its own hours
        Calendar day = Calendar.getInstance();
        // Order 1006 is the completed order, so its request date is the day the completed list is
        // searched by below.
        day.setTime(OrderHandlers.getOrder(server, 1006).getRequestDt());
        Calendar dayBefore = (Calendar) day.clone();
        dayBefore.add(Calendar.DAY_OF_MONTH, -1);
        menu(main, R.id.action_search);
        ((EditText) main.findViewById(R.id.edit_search_shop_name)).setText("");
        pickDate(main, R.id.button_search_from, dayBefore);
        pickDate(main, R.id.button_search_to, dayBefore);
        // The date button shows the picked day in FormatUtils.date2string format.
        assertEquals(FormatUtils.date2string(dayBefore.getTime()), ((TextView) main.findViewById(R.id.button_search_to)).getText().toString());
        main.findViewById(R.id.button_search).performClick();
        waitUntil("the day before searched", () -> shops(main, OrderMenu.Accept).size() == 2 && shops(main, OrderMenu.Complete).isEmpty());

        // its day, by shop name (the editor's done key searches too)
        menu(main, R.id.action_search);
        pickDate(main, R.id.button_search_from, day);
        pickDate(main, R.id.button_search_to, day);
        EditText shopName = main.findViewById(R.id.edit_search_shop_name);
        shopName.setText("선릉");
        // IME_ACTION_DONE on the shop-name editor starts the search without button_search.
        shopName.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        waitUntil("its day searched", () -> shops(main, OrderMenu.Complete).equals(Collections.singletonList("선릉분식"))
                && shops(main, OrderMenu.Accept).isEmpty());
    }

    @Test
    public void atPeakHoursAChosenStartDayIsAlsoTheEndDayWithTheMessage() {
        MainActivity main = openOrders();
        waitUntil("completed list", () -> shops(main, OrderMenu.Complete).size() == 1);

        menu(main, R.id.action_search);
        Calendar dayBefore = Calendar.getInstance();
        dayBefore.setTime(OrderHandlers.getOrder(server, 1006).getRequestDt());
        dayBefore.add(Calendar.DAY_OF_MONTH, -1);
        // TimeZone.setDefault is global to the JVM, so the previous zone is saved here and
        // restored in the finally block.
        TimeZone zone = TimeZone.getDefault();
        try {
            atLocalHour(12); // the rider picks the day during the lunch peak
            pickDate(main, R.id.button_search_from, dayBefore);
            // Picking only a start day at hour 12 shows common_time_message and copies that day
            // into the end date.
            assertEquals(main.getString(R.string.common_time_message), ShadowToast.getTextOfLatestToast());
            assertEquals(((TextView) main.findViewById(R.id.button_search_from)).getText().toString(),
                    ((TextView) main.findViewById(R.id.button_search_to)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }

        // one day only: the completed order's day is out of the range
        main.findViewById(R.id.button_search).performClick();
        waitUntil("one day searched", () -> shops(main, OrderMenu.Complete).isEmpty());
    }

    @Test
    public void sortDialogStoresTheSortAndResortsTheReadyList() {
        MainActivity main = openOrders();
        waitUntil("ready list", () -> shops(main, OrderMenu.Ready).equals(Arrays.asList("역삼피자", "강남치킨", "선릉분식")));

        menu(main, R.id.action_sort);
        DialogFragment dialog = MainMenuJobsTest.waitForDialog(content(main).getChildFragmentManager(), OrderSortDialogFragment.class);
        // Taps the shop sort, then descending, then OK.
        dialog.getDialog().findViewById(R.id.layout_shop).performClick();
        dialog.getDialog().findViewById(R.id.layout_desc).performClick();
        dialog.getDialog().findViewById(R.id.button_ok).performClick();

        assertEquals(main.getString(R.string.order_sort_success_message), ShadowToast.getTextOfLatestToast());
        PreferenceHelper prefs = PreferenceHelper.getInstance(main);
        // The choice is stored as SHOP with isOrderSortOrderBy false, meaning descending.
        assertEquals(DomainType.OrderSort.SHOP, prefs.getOrderSort());
        assertFalse(prefs.isOrderSortOrderBy());
        // Descending by shop name: 역 (U+C5ED) > 선 (U+C120) > 강 (U+AC15), so the result is 역삼피자,
        // 선릉분식, 강남치킨.
        waitUntil("resorted by shop, descending", () -> shops(main, OrderMenu.Ready).equals(Arrays.asList("역삼피자", "선릉분식", "강남치킨")));

        // the dialog shows the stored choice
        menu(main, R.id.action_sort);
        DialogFragment again = MainMenuJobsTest.waitForDialog(content(main).getChildFragmentManager(), OrderSortDialogFragment.class);
        assertTrue(((RadioButton) again.getDialog().findViewById(R.id.radio_shop)).isChecked());
        assertTrue(((RadioButton) again.getDialog().findViewById(R.id.radio_desc)).isChecked());
    }

    @Test
    public void shareMenuItemShowsAndHidesTheSharedCompanysOrders() {
        MainActivity main = openOrders();
        // The location is handed in before the toggle, so the shared shop is within the share
        // distance.
        handLocation(37.4840, 127.0330); // near 서초김밥 (the shared company's shop)
        waitUntil("ready list", () -> shops(main, OrderMenu.Ready).size() == 3);

        // The share item toggles the stored preference on, and the shared company's 서초김밥 joins the
        // list as the fourth row.
        menu(main, R.id.action_share);
        assertTrue(PreferenceHelper.getInstance(main).isOrderSearchShare());
        waitUntil("shared order shown", () -> shops(main, OrderMenu.Ready).contains("서초김밥") && shops(main, OrderMenu.Ready).size() == 4);
        // The icon is identified by the resource id it was created from, read through
        // Robolectric's drawable shadow.
        assertEquals(R.drawable.ic_menu_share_selected, shadowOf(menuItem(main, R.id.action_share).getIcon()).getCreatedFromResId());

        // A second press toggles the share off and restores the normal icon.
        menu(main, R.id.action_share);
        assertFalse(PreferenceHelper.getInstance(main).isOrderSearchShare());
        waitUntil("shared order hidden", () -> shops(main, OrderMenu.Ready).size() == 3 && !shops(main, OrderMenu.Ready).contains("서초김밥"));
        assertEquals(R.drawable.ic_menu_share_normal, shadowOf(menuItem(main, R.id.action_share).getIcon()).getCreatedFromResId());
    }

    @Test
    public void orderGroupSelectionIsStoredAndRefiltersTheReadyList() {
        MainActivity main = openOrders();
        waitUntil("ready list", () -> shops(main, OrderMenu.Ready).size() == 3);

        menu(main, R.id.action_order_group);
        RecyclerView groups = groupList(main);
        // The group list fills from a server call, so the test waits for both groups.
        waitUntil("groups from the server", () -> groups.getAdapter().getItemCount() == 2);
        View second = boundRow(groups, 1);
        assertEquals("역삼 그룹", ((TextView) second.findViewById(R.id.text_name)).getText().toString());
        // A row click marks the group. The selection is only stored when button_select is pressed.
        second.performClick();
        groupDialog(main).getDialog().findViewById(R.id.button_select).performClick();

        // The selection is stored as the group numbers, here {2}, and the ready list is cut down
        // to that group's shop.
        assertEquals(Collections.singleton(2L), PreferenceHelper.getInstance(main).getSelectedOrderGroupNos());
        waitUntil("only the group's shops", () -> shops(main, OrderMenu.Ready).equals(Collections.singletonList("역삼피자")));

        // the dialog shows the stored selection; choosing none shows every group again
        menu(main, R.id.action_order_group);
        RecyclerView again = groupList(main);
        waitUntil("groups again", () -> again.getAdapter().getItemCount() == 2);
        View stored = boundRow(again, 1);
        assertTrue(((android.widget.CheckBox) stored.findViewById(R.id.check_selected)).isChecked());
        // Clicking the checked row unchecks it. An empty selection is stored as null, and all
        // three orders come back.
        stored.performClick();
        groupDialog(main).getDialog().findViewById(R.id.button_select).performClick();
        assertEquals(null, PreferenceHelper.getInstance(main).getSelectedOrderGroupNos());
        waitUntil("every group", () -> shops(main, OrderMenu.Ready).size() == 3);
    }

    @Test
    public void otherRidersDeliveriesAreShownWhenTheCompanyAllowsIt() throws Exception {
        // Before the app opens, rider2 takes 1002 (DO) and moves it on to DA, so the company has
        // another rider's delivery to show.
        otherRiderChanges(1002, DomainType.ProcessStatusCode.DO);
        otherRiderChanges(1002, DomainType.ProcessStatusCode.DA);
        MainActivity main = openOrders();
        tabs(main).getTabAt(1).select();
        // Waits until the in-progress tab's menu is built, because the item is hidden rather than
        // absent.
        waitUntil("in progress menu", () -> menuItem(main, R.id.action_search) != null && menuItem(main, R.id.action_order_other_delivery_view) != null);
        assertFalse(menuItem(main, R.id.action_order_other_delivery_view).isVisible());

        // the branch allows it: the menu shows it the next time the in-progress tab is chosen
        BranchHandlers.editCompanyStatus(server, 1, setting -> setting.setOptionValues(Collections.singletonMap("orderOtherDeliverViewYn", "Y")));
        // Waits for the pushed setting to land in AppController before switching tabs.
        waitUntil("setting pushed", () -> AppController.getInstance().getCompanySetting().getOptionValues() != null);
        // Leaving the tab and choosing it again is what re-evaluates the item's visibility.
        tabs(main).getTabAt(0).select();
        tabs(main).getTabAt(1).select();
        waitUntil("menu item shown", () -> menuItem(main, R.id.action_order_other_delivery_view) != null
                && menuItem(main, R.id.action_order_other_delivery_view).isVisible());

        menu(main, R.id.action_order_other_delivery_view);
        // This dialog is tagged with the full class name of OrderListFragment, while the group
        // dialog uses the simple name (see groupDialog).
        DialogFragment dialog = (DialogFragment) waitForFragment(content(main), OrderListFragment.class.getName());
        assertTrue(dialog instanceof OrderOtherDeliverViewDialogFragment);
        RecyclerView list = findRecycler(dialog.getDialog().getWindow().getDecorView());
        waitUntil("the company's deliveries", () -> list.getAdapter().getItemCount() == 3);
        List<String> riders = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = boundRow(list, i);
            riders.add(((TextView) row.findViewById(R.id.text_staff_name)).getText() + "/" + ((TextView) row.findViewById(R.id.text_shop)).getText());
        }
        // containsAll ignores the row order. The list is the failure message, so a mismatch shows
        // the rows found.
        assertTrue(riders.toString(), riders.containsAll(Arrays.asList("이배달/역삼피자", "김배달/역삼피자", "김배달/강남치킨")));
    }

    // ----------------------------------------------------------------------------------------------

    /**
     * The device's clock in a time zone where it is now the given hour (peak hours limit the search range).
     * Only around a single step: the app's formatters made earlier keep the zone they were made in.
     */
    private static void atLocalHour(int hour) {
        // Example: for hour 12 with UTC at 20, (12 - 20) % 24 is -8 in Java, because % keeps the
        // sign; adding 24 and taking % 24 again gives 16.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        // Offsets above 12 fold to negative ones, so the result stays within -11..+12. The 16
        // above becomes -8, giving "GMT-08:00".
        if (offset > 12) {
            offset -= 24;
        }
        // %+03d gives a sign and two digits, for example +05 or -08. Only the hour is moved, not
        // the minutes.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    /** Another rider (rider2, with his own app) changes an order's status through the server. */
    private static void otherRiderChanges(long orderNo, DomainType.ProcessStatusCode status) throws Exception {
        // Logs in as rider2 on its own device id, so the change below carries a token for a
        // different staff member.
        StaffLoginRequest.Form login = new StaffLoginRequest.Form();
        login.setId("rider2");
        login.setPwd("pass5678");
        login.setDeliver(true);
        login.setDeviceId("device-b");
        ServiceUtils services = ServiceUtils.getInstance();
        // execute() makes the call synchronously, so the server state has changed before this
        // method returns.
        String token = services.getService(StaffService.class).login(new StaffLoginRequest(login)).execute().body().getHeader().getToken();
        OrderChangeRequest.Form change = new OrderChangeRequest.Form();
        change.setNo(orderNo);
        change.setProcessStatusCode(status);
        OrderChangeResponse response = services.getService(OrderService.class).change(new OrderChangeRequest(token, change)).execute().body();
        // Result code "0000" is checked here, so a rejected change fails at this point rather than
        // later as a waitUntil timeout.
        assertEquals("0000", response.getHeader().getResultCode());
    }

    static TabLayout tabs(MainActivity main) {
        return main.findViewById(R.id.home_tab_layout);
    }

    static List<String> tabTexts(MainActivity main) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs(main).getTabCount(); i++) {
            texts.add(String.valueOf(tabs(main).getTabAt(i).getText()));
        }
        return texts;
    }

    static ViewPager pager(MainActivity main) {
        // The pager lives inside the content fragment's view, not directly in the activity's
        // layout.
        return content(main).getView().findViewById(R.id.pager);
    }

    static RadioButton sideRadio(MainActivity main, int id) {
        return side(main).getView().findViewById(id);
    }

    static OrderListPageFragment page(MainActivity main, OrderMenu menu) {
        Fragment list = content(main);
        // Returns null while the content is some other fragment or has no view yet, so callers can
        // poll.
        if (!(list instanceof OrderListFragment) || list.getView() == null) {
            return null;
        }
        // Each OrderMenu page comes from the pager adapter's getFragment.
        return ((OrderListPagerAdapter) pager(main).getAdapter()).getFragment(menu);
    }

    /** The shop names of a list's rows, top to bottom (each row bound by the list's own adapter). */
    static List<String> shops(MainActivity main, OrderMenu menu) {
        // Returns an empty list, never null, when the page is not ready, so waitUntil conditions
        // are simply false.
        List<String> shops = new ArrayList<>();
        OrderListPageFragment page = page(main, menu);
        if (page != null && page.getView() != null) {
            RecyclerView list = findRecycler(page.getView());
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                shops.add(((TextView) boundRow(list, i).findViewById(R.id.text_shop)).getText().toString());
            }
        }
        return shops;
    }

    static List<String> readyTexts(MainActivity main, int id) {
        // Same walk as shops, but reads any TextView id from the ready page only.
        List<String> texts = new ArrayList<>();
        OrderListPageFragment page = page(main, OrderMenu.Ready);
        if (page != null && page.getView() != null) {
            RecyclerView list = findRecycler(page.getView());
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                texts.add(((TextView) boundRow(list, i).findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    private static int badgeColor(View view) {
        // Assumes the background is a GradientDrawable with a colour state list; its default
        // colour is the badge colour.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    static View row(MainActivity main, OrderMenu menu, int position) {
        // Unlike shops, this does not check for a missing page and is used only after the list has
        // loaded.
        return boundRow(findRecycler(page(main, menu).getView()), position);
    }

    /** A row as the list shows it: a holder made and bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    static View boundRow(RecyclerView list, int position) {
        // Works from the adapter alone, so it does not depend on the RecyclerView having laid out
        // children under Robolectric.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The position's view type is passed so adapters with several row layouts build the right
        // one.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static RecyclerView findRecycler(View view) {
        // Depth-first search that returns the first RecyclerView found, or null when the tree has
        // none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static MenuItem menuItem(MainActivity main, int id) {
        // Idles first, so posted menu rebuilds apply before the lookup. Returns null if the menu
        // lacks the item.
        ShadowLooper.idleMainLooper();
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** Chooses an item of the toolbar's options menu. */
    static void menu(MainActivity main, int id) {
        // The item may not exist until the right tab's menu is built, hence the wait.
        waitUntil("menu item", () -> menuItem(main, id) != null);
        // Delivered through onMenuItemSelected with FEATURE_OPTIONS_PANEL, the path a tap on the
        // options menu takes.
        main.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menuItem(main, id));
        // Idles so work posted by the menu handler runs before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the calendar of a search date button, taps the day and presses done. */
    private static void pickDate(MainActivity main, int button, Calendar day) {
        main.findViewById(button).performClick();
        // The calendar opens under the content fragment, which is where pickDay looks for it.
        pickDay(content(main), day);
    }

    private static Fragment waitForFragment(Fragment parent, String tag) {
        // Waits for the fragment to be both added and resumed, so getDialog() is set when callers
        // use it.
        waitUntil(tag, () -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).isResumed());
        return parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static DialogFragment groupDialog(MainActivity main) {
        // The group dialog is tagged with the simple name of OrderListFragment.
        Fragment dialog = waitForFragment(content(main), OrderListFragment.class.getSimpleName());
        assertTrue(dialog instanceof OrderGroupsSelectedDialogFragment);
        return (DialogFragment) dialog;
    }

    private static RecyclerView groupList(MainActivity main) {
        DialogFragment dialog = groupDialog(main);
        // The list is looked up only once the dialog is showing and its views exist.
        waitUntil("group dialog", () -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        RecyclerView list = dialog.getDialog().findViewById(R.id.list_order_group);
        assertNotNull(list);
        return list;
    }

    private static void drainStarted(MainActivity main) {
        // getNextStartedActivity removes each recorded intent, so this loop empties the queue.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // passed over
        }
    }

    private static boolean startedDetail(MainActivity main) {
        // Idles first so starts posted by the click are recorded.
        ShadowLooper.idleMainLooper();
        boolean found = false;
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            // With |= the loop keeps draining after a match, so the queue is empty afterwards, and
            // a true result means at least one started activity targeted OrderDetailActivity.
            found |= intent.getComponent() != null && intent.getComponent().getClassName().equals(OrderDetailActivity.class.getName());
        }
        return found;
    }
}
