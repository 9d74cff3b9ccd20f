/*
 * Calls the app's order rules directly, not through screens. These are
 * DeliveryOrderSearcher.isExpose for the menu an order falls in, DeliveryOrderSearcher.sort for
 * list order, and OrderListRecyclerAdapter for the per-company assign countdown. The @Before
 * method builds a rider (staff 11 of company 1) plus two company settings that share with each
 * other. Tests then change single fields and call expose, which builds a new searcher on each call
 * so every change is used. Orders are the stub server's seeds, fetched with
 * OrderHandlers.getOrder; ready() moves their times relative to now, while orders() keeps the
 * stored times for sorting.
 */
package kr.co.galvazo.app.delivery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.sql.Time;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySummaryDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.model.dto.OrderGroupSummaryDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffGroupSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffSettingDto;
import kr.co.galvazo.app.delivery.adapter.recycler.OrderListRecyclerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants.OrderMenu;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.service.DeliveryOrderSearcher;
import kr.co.galvazo.app.stub.OrderHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules the ready-order feed rests on: which menu an order shows in (DeliveryOrderSearcher.isExpose),
 * how each list is sorted (DeliveryOrderSearcher.sort) and the per-company assign delay of the ready rows.
 * Orders are the stub server's seed orders (1001: own company, shop group 1, 강남치킨; 1007: shared company 2, 서초김밥).
 */
public class OrderRulesTest extends AppTestBase {

    /**
     * The rider: staff 11 of company 1, with only the GALVAZO partner code at first.
     */
    private StaffDetailDto staff;
    /**
     * Company 1's setting, which shares with company 2.
     */
    private CompanySettingDetailDto company;
    /**
     * Company 2's setting, which shares back with company 1 and owns order 1007.
     */
    private CompanySettingDetailDto shared;

    @Before
    public void rider() {
        // Starts the delivery service, because expose passes deliveryService to the searcher.
        startDeliveryService();
        // The rider stands near 서초김밥, so shared orders pass the default share distance.
        handLocation(37.4840, 127.0330); // near 서초김밥
        staff = new StaffDetailDto();
        staff.setNo(11);
        CompanySummaryDto myCompany = new CompanySummaryDto();
        myCompany.setNo(1);
        staff.setCompany(myCompany);
        StaffSettingDto setting = new StaffSettingDto();
        setting.setStaffNo(11);
        setting.setPartnerCodes(new HashSet<>(Collections.singletonList("GALVAZO")));
        staff.setSetting(setting);
        company = setting(1, 2);
        // An expose window of 3600 s before pickup comfortably covers the 10-minute pickup that
        // ready() sets.
        company.setExposeBeforeSeconds(3600);
        shared = setting(2, 1);
        // The outside expose window is what counts for the shared company's orders.
        shared.setExposeOutsideBeforeSeconds(3600);
    }

    // ----------------------------------------------------------------------------------------------
    // isExpose
    // ----------------------------------------------------------------------------------------------

    @Test
    public void theMenuFollowsTheOrderStatus() {
        assertEquals(OrderMenu.Ready, expose(ready(1001), false));
        // The status pair picks the menu. DP with P gives in progress, DO with P gives none, and
        // DD with Y or CE with N give completed.
        assertEquals(OrderMenu.Accept, expose(status(ready(1001), ProcessStatusCode.DP, DomainType.CompleteStatusCode.P), false));
        assertNull(expose(status(ready(1001), ProcessStatusCode.DO, DomainType.CompleteStatusCode.P), false));
        assertEquals(OrderMenu.Complete, expose(status(ready(1001), ProcessStatusCode.DD, DomainType.CompleteStatusCode.Y), false));
        assertEquals(OrderMenu.Complete, expose(status(ready(1001), ProcessStatusCode.CE, DomainType.CompleteStatusCode.N), false));
    }

    @Test
    public void aSharedCompanysOrderNeedsTheShareToggleAndBothCompaniesExposingShares() {
        // A shared company's order shows only with isShare true.
        assertNull(expose(ready(1007), false));
        assertEquals(OrderMenu.Ready, expose(ready(1007), true));

        // Switching off exposeShareYn on either company hides the order again.
        shared.setExposeShareYn(false);
        assertNull(expose(ready(1007), true));
        shared.setExposeShareYn(true);
        company.setExposeShareYn(false);
        assertNull(expose(ready(1007), true));
    }

    @Test
    public void partnerOrdersNeedThePartnerInTheCompanyAndRiderSettings() {
        OrderSummaryDto kidari = ready(1001);
        kidari.setPartnerCode("KIDARI");
        // A KIDARI order stays hidden until the partner is added to both the company's and the
        // rider's partner codes.
        assertNull(expose(kidari, false));

        company.getPartnerCodes().add("KIDARI");
        staff.getSetting().getPartnerCodes().add("KIDARI");
        assertEquals(OrderMenu.Ready, expose(kidari, false));

        // a partner the app does not name counts as an ordinary (GALVAZO) order
        OrderSummaryDto other = ready(1001);
        other.setPartnerCode("YOGIYO");
        assertEquals(OrderMenu.Ready, expose(other, false));
    }

    @Test
    public void workHoursAndBlockedShopsHideOrders() {
        LocalTime now = LocalTime.now();
        // A work window from now + 1 h to now + 3 h excludes the present, so the order is hidden.
        staff.getSetting().setWorkFromTime(Time.valueOf(now.plusHours(1)));
        staff.getSetting().setWorkToTime(Time.valueOf(now.plusHours(3)));
        assertNull(expose(ready(1001), false));

        // A window from now - 1 h to now + 1 h contains the present, so the order shows.
        staff.getSetting().setWorkFromTime(Time.valueOf(now.minusHours(1)));
        staff.getSetting().setWorkToTime(Time.valueOf(now.plusHours(1)));
        assertEquals(OrderMenu.Ready, expose(ready(1001), false));

        // The assertions show shop 201 is 1001's shop: blocking it hides 1001 but not 1002.
        staff.getSetting().setBlockOrderShopNos(new HashSet<>(Collections.singletonList(201)));
        assertNull(expose(ready(1001), false));
        assertEquals(OrderMenu.Ready, expose(ready(1002), false));
    }

    @Test
    public void selectedOrderGroupsAndTheRidersOrderGroupLimitOwnOrders() {
        // With group 2 selected, own orders of other groups are hidden, while company 2's orders
        // are not limited.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).setSelectedOrderGroupNos(new HashSet<>(Collections.singletonList(2L)));
        assertNull(expose(ready(1001), true));                        // group 1
        assertEquals(OrderMenu.Ready, expose(ready(1002), true));     // group 2
        assertEquals(OrderMenu.Ready, expose(ready(1007), true));     // another company's: not limited
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).setSelectedOrderGroupNos(null);

        // the rider belongs to group 1: the company blocks other groups' orders
        OrderGroupSummaryDto group = new OrderGroupSummaryDto();
        group.setNo(1);
        staff.setOrderGroup(group);
        company.setExposeOrderGroupBlockYn(true);
        // With the company's group block on, a rider in group 1 sees 1001 (group 1) but not 1002.
        assertEquals(OrderMenu.Ready, expose(ready(1001), false));
        assertNull(expose(ready(1002), false));
    }

    @Test
    public void exposeDelaysAddUpFromTheRequestTime() {
        // company call delay 30 s + rider group delay 20 s + other order group delay 40 s
        company.setExposeCallDelaySeconds(30);
        StaffGroupSummaryDto riderGroup = new StaffGroupSummaryDto();
        riderGroup.setExposeDelaySeconds(20);
        staff.setGroup(riderGroup);
        // The delays add up to 30 + 20 = 50 s, so a request 45 s ago is still hidden and one 55 s
        // ago shows.
        assertNull(expose(requestedAgo(ready(1001), 45), false));
        assertEquals(OrderMenu.Ready, expose(requestedAgo(ready(1001), 55), false));

        OrderGroupSummaryDto group = new OrderGroupSummaryDto();
        group.setNo(2);
        staff.setOrderGroup(group);
        company.setExposeOrderGroupDelaySeconds(40);
        // With the 40 s order-group delay the total is 90 s, so 55 s is hidden and 95 s shows.
        assertNull(expose(requestedAgo(ready(1001), 55), false));
        assertEquals(OrderMenu.Ready, expose(requestedAgo(ready(1001), 95), false));
        // 1002 is in group 2, the rider's group, so only the 50 s applies and 55 s shows.
        assertEquals(OrderMenu.Ready, expose(requestedAgo(ready(1002), 55), false)); // the rider's own group: no group delay
    }

    @Test
    public void ordersShowOnlyFromTheExposeTimeBeforePickup() {
        // Against the 3600 s window, a pickup 3700 s away is 100 s early and hidden, while 3500 s
        // shows.
        assertNull(expose(pickupIn(ready(1001), 3700), false));
        assertEquals(OrderMenu.Ready, expose(pickupIn(ready(1001), 3500), false));
        // the shared company's outside expose time counts for its orders
        shared.setExposeOutsideBeforeSeconds(600);
        // With company 2's outside window at 600 s, a pickup 700 s away is hidden and 500 s shows.
        assertNull(expose(pickupIn(ready(1007), 700), true));
        assertEquals(OrderMenu.Ready, expose(pickupIn(ready(1007), 500), true));
    }

    @Test
    public void distanceRules() {
        // own orders: the rider's minimum delivery distance (1001 goes about 650 m)
        staff.getSetting().setMinExposeShopDistance(1000);
        // 1001's roughly 650 m trip is below the 1000 m minimum and is hidden, but it passes a 500
        // m minimum.
        assertNull(expose(ready(1001), false));
        staff.getSetting().setMinExposeShopDistance(500);
        assertEquals(OrderMenu.Ready, expose(ready(1001), false));

        // shared orders: the rider's distance to the shop, at most the share distance setting (1 km unless set)
        handLocation(37.4985, 127.0290); // 강남역, about 1.7 km from 서초김밥
        // About 1.7 km exceeds the 1 km default, so the shared order is hidden. A 2000 m share
        // distance lets it show.
        assertNull(expose(ready(1007), true));
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).setExposeShareShopDistance(2000);
        assertEquals(OrderMenu.Ready, expose(ready(1007), true));
        // The share distance goes back to 1000 m, yet the KIDARI order shows, because KIDARI
        // allows 10 km.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).setExposeShareShopDistance(1000);
        OrderSummaryDto kidari = ready(1007);
        kidari.setPartnerCode("KIDARI");
        company.getPartnerCodes().add("KIDARI");
        shared.getPartnerCodes().add("KIDARI");
        staff.getSetting().getPartnerCodes().add("KIDARI");
        assertEquals(OrderMenu.Ready, expose(kidari, true)); // KIDARI orders: 10 km
    }

    // ----------------------------------------------------------------------------------------------
    // sort
    // ----------------------------------------------------------------------------------------------

    @Test
    public void distanceSortsByDistanceBothWays() {
        List<OrderSummaryDto> orders = orders(1001, 1002, 1003); // 1200 m, 2500 m, 800 m
        // Ascending by distance: 1003 (800 m), 1001 (1200 m), 1002 (2500 m). The descending call
        // reverses this.
        DeliveryOrderSearcher.sort(orders, OrderMenu.Ready, DomainType.OrderSort.DISTANCE, true);
        assertEquals(Arrays.asList(1003L, 1001L, 1002L), nos(orders));
        DeliveryOrderSearcher.sort(orders, OrderMenu.Ready, DomainType.OrderSort.DISTANCE, false);
        assertEquals(Arrays.asList(1002L, 1001L, 1003L), nos(orders));
    }

    @Test
    public void eachReadySortHasItsKey() {
        List<OrderSummaryDto> orders = orders(1001, 1002, 1003, 1007);
        // A null sort key falls back to pickup time. For these seeds it matches the request-time
        // order.
        DeliveryOrderSearcher.sort(orders, OrderMenu.Ready, null, true);                              // pickup time
        assertEquals(Arrays.asList(1002L, 1001L, 1007L, 1003L), nos(orders));
        DeliveryOrderSearcher.sort(orders, OrderMenu.Ready, DomainType.OrderSort.REQUEST_DT, true);   // request time
        assertEquals(Arrays.asList(1002L, 1001L, 1007L, 1003L), nos(orders));
        DeliveryOrderSearcher.sort(orders, OrderMenu.Ready, DomainType.OrderSort.SHOP, true);         // shop name
        // Ascending by shop name: 강남치킨 (1001), 서초김밥 (1007), then 1003 and 1002, following 강 < 서 <
        // 선 < 역.
        assertEquals(Arrays.asList(1001L, 1007L, 1003L, 1002L), nos(orders));
        DeliveryOrderSearcher.sort(orders, OrderMenu.Ready, DomainType.OrderSort.ADDRESS, false);     // delivery address, descending
        // Descending by address puts 서초구 first and 강남구 last.
        assertEquals("서울특별시 서초구 서초동", orders.get(0).getDeliveryAddress());
        assertEquals("서울특별시 강남구 대치동", orders.get(3).getDeliveryAddress());
    }

    @Test
    public void inProgressSortsByPickupTimeAndCompletedByLatestCompletion() {
        List<OrderSummaryDto> accept = orders(1004, 1005);
        // The in-progress list ignores the SHOP key and the descending flag and sorts by pickup
        // time, giving 1005 before 1004.
        DeliveryOrderSearcher.sort(accept, OrderMenu.Accept, DomainType.OrderSort.SHOP, false);
        assertEquals(Arrays.asList(1005L, 1004L), nos(accept));

        List<OrderSummaryDto> complete = orders(1006, 1005);
        // 1005 gets a completion time of now, so the latest-completion sort puts it first.
        complete.get(1).setDeliveryCompleteDt(new Date());
        DeliveryOrderSearcher.sort(complete, OrderMenu.Complete, null, true);
        assertEquals(Arrays.asList(1005L, 1006L), nos(complete));
    }

    // ----------------------------------------------------------------------------------------------
    // per-company assign delay
    // ----------------------------------------------------------------------------------------------

    @Test
    public void readyRowsCountDownTheirCompanysAssignDelayExceptForTwoTouchCompanies() {
        company.setDeliverAssignDelaySeconds(10);
        shared.setDeliverAssignDelaySeconds(20);
        // A cancel time of 5 s, shorter than the 20 s delay, makes company 2 two-touch, so its
        // rows show no countdown.
        shared.setDeliverAssignCancelSeconds(5); // two-touch: cancel time shorter than the delay
        // The adapter reads these settings from AppController, so they are set before the adapter
        // is made.
        AppController.getInstance().setCompanySetting(company);
        AppController.getInstance().setShareCompanySettings(Arrays.asList(company, shared));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        OrderListRecyclerAdapter adapter = new OrderListRecyclerAdapter(RuntimeEnvironment.getApplication(), new NoListener(), OrderMenu.Ready);
        list.setAdapter(adapter);

        adapter.setOrders(orders(1001, 1007));
        // 1001 belongs to company 1 and counts down from 10. 1007 belongs to two-touch company 2
        // and shows none.
        assertEquals("10", delayShown(list, 0));
        assertEquals(null, delayShown(list, 1));

        // an order arriving later gets its company's delay too
        adapter.changeOrder(ready(1002), false);
        // The later 1002 also shows company 1's 10 and lands before 1007, which is now at position
        // 2.
        assertEquals(Arrays.asList("10", "10", null), Arrays.asList(delayShown(list, 0), delayShown(list, 1), delayShown(list, 2)));

        // With the cancel time at zero, company 2 is no longer treated as two-touch, and 1007
        // counts down its own 20.
        shared.setDeliverAssignCancelSeconds(0);
        adapter.setOrders(orders(1007));
        assertEquals("20", delayShown(list, 0));
    }

    // ----------------------------------------------------------------------------------------------

    /** The menu the rider's searcher (the staff, company and share settings of this test) gives the order. */
    private OrderMenu expose(OrderSummaryDto order, boolean isShare) {
        // A new searcher on each call, so it sees the fields as the test has just changed them.
        DeliveryOrderSearcher searcher = new DeliveryOrderSearcher();
        searcher.setDeliveryOrderSearcher(staff, company, Arrays.asList(company, shared), deliveryService);
        return searcher.isExpose(order, isShare, false);
    }

    /**
     * A company with the GALVAZO partner, sharing with one other company, exposing shares and
     * letting riders take orders.
     */
    private static CompanySettingDetailDto setting(int companyNo, int shareCompanyNo) {
        CompanySettingDetailDto setting = new CompanySettingDetailDto();
        setting.setCompanyNo(companyNo);
        setting.setPartnerCodes(new HashSet<>(Collections.singletonList("GALVAZO")));
        setting.setShareCompanyNos(new HashSet<>(Collections.singletonList(shareCompanyNo)));
        setting.setExposeShareYn(true);
        setting.setDeliverAssignYn(true);
        return setting;
    }

    /** A seed order as the server holds it, requested a minute ago, pickup in ten minutes. */
    private static OrderSummaryDto ready(long no) {
        // The seed's times are rewritten relative to now, so the expose windows and delays in
        // these tests are measured from the moment of the call.
        OrderDetailDto order = OrderHandlers.getOrder(server, no);
        order.setRequestDt(new Date(System.currentTimeMillis() - 60_000));
        order.setPickupDelayDt(new Date(System.currentTimeMillis() + 600_000));
        return order;
    }

    private static OrderSummaryDto status(OrderSummaryDto order, ProcessStatusCode process, DomainType.CompleteStatusCode complete) {
        order.setProcessStatusCode(process);
        order.setCompleteStatusCode(complete);
        return order;
    }

    private static OrderSummaryDto requestedAgo(OrderSummaryDto order, int seconds) {
        // seconds * 1000L multiplies in long, so large second counts cannot overflow int.
        order.setRequestDt(new Date(System.currentTimeMillis() - seconds * 1000L));
        return order;
    }

    private static OrderSummaryDto pickupIn(OrderSummaryDto order, int seconds) {
        order.setPickupDelayDt(new Date(System.currentTimeMillis() + seconds * 1000L));
        return order;
    }

    /** Seed orders as they are stored (their own times). */
    private static List<OrderSummaryDto> orders(long... nos) {
        List<OrderSummaryDto> orders = new ArrayList<>();
        for (long no : nos) {
            orders.add(OrderHandlers.getOrder(server, no));
        }
        return orders;
    }

    private static List<Long> nos(List<OrderSummaryDto> orders) {
        List<Long> nos = new ArrayList<>();
        for (OrderSummaryDto order : orders) {
            nos.add(order.getNo());
        }
        return nos;
    }

    /** The countdown a ready row shows (null when hidden). */
    private static String delayShown(RecyclerView list, int position) {
        // Binds a fresh row, so the value reflects the adapter's current orders and settings.
        View row = OrderListJobsTest.boundRow(list, position);
        TextView delay = row.findViewById(R.id.text_delay_seconds);
        return delay.getVisibility() == View.VISIBLE ? delay.getText().toString() : null;
    }

    /**
     * The adapter needs a listener. These tests never click, so every callback is empty.
     */
    private static class NoListener implements OrderListRecyclerAdapter.OrderListAdapterListener {
        @Override
        public void onOrderListClick(OrderSummaryDto order) {
        }

        @Override
        public void onOrderListMap(OrderSummaryDto order) {
        }

        @Override
        public void onOrderChangeDialogShow(OrderSummaryDto order, OrderSummaryDto changedOrder) {
        }
    }
}
