/*
 * Robolectric tests that walk the order detail screen through a rider's jobs: accept, depart, pick
 * up, return and complete. Each test logs in with openMain, picks a list tab and taps a row, then
 * builds the OrderDetailActivity from the intent that tap started. It clicks status buttons and
 * polls with waitUntil on both the screen's status text and the order stored on the stub server,
 * read through OrderHandlers. The static helpers here are also imported by OrderDetailRulesTest,
 * so their waits and idling apply there too.
 */
package kr.co.galvazo.app.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.stub.BackOffice;
import kr.co.galvazo.app.stub.OrderHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order detail a rider opens from the order list, and the status changes made from it. */
@Config(qualifiers = "h1200dp") // a tall phone: the whole order list fits on screen
public class OrderDetailJobsTest extends AppTestBase {

    /**
     * Tab indexes handed to openDetail, which selects the home tab at that index; the tests use
     * READY for waiting orders and ACCEPT for orders already accepted.
     */
    static final int READY = 0, ACCEPT = 1;

    @Test
    public void tappingAnAcceptedOrderOpensItsDetailWithTheButtonsItsStatusAllows() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "논현로 508");

        assertEquals("고객4", text(detail, R.id.text_delivery_name));
        assertEquals("포장 확인 후 출발", text(detail, R.id.text_shop_staff_memo)); // the shop's staff memo (SHOP_INFO)
        assertEquals("02-000-0001", text(detail, R.id.text_company_tel));        // the branch's phone (company setting)
        // An accepted order offers returning, departing and picking up, and hides accepting,
        // undoing a pickup, cooking and completing.
        assertShown(detail, true, R.id.button_accept_cancel, R.id.button_before_pickup, R.id.button_pickup);
        assertShown(detail, false, R.id.button_accept, R.id.button_pickup_cancel, R.id.button_before_cook, R.id.button_complete);
    }

    @Test
    public void acceptingAWaitingOrderReservesItUntilTheBranchDelayConfirmsIt() {
        // company 1 accepts with a delay (0 < assign cancel seconds < assign delay seconds): shortened for the test
        BackOffice.companySetting(server, 1).setDeliverAssignDelaySeconds(2);
        // A 2 s delay with a 1 s cancel window keeps the test short while the order still passes
        // through the reserved state.
        BackOffice.companySetting(server, 1).setDeliverAssignCancelSeconds(1);
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), READY, "101동 1001호");

        click(detail, R.id.button_accept);
        // The first poll sees the reservation (가배정); the stored order already carries staff number
        // 11 before the delay ends.
        waitUntil("reserved for the rider", () -> "가배정".equals(text(detail, R.id.text_status)));
        assertEquals(Integer.valueOf(11), OrderHandlers.getOrder(server, 1001).getStaffNo());
        // Once the 2 s delay has passed, the screen shows 수락 and the server holds DA.
        waitUntil("confirmed after the delay", () -> "수락".equals(text(detail, R.id.text_status)));
        assertEquals(ProcessStatusCode.DA, status(1001));
        assertShown(detail, true, R.id.button_before_pickup, R.id.button_accept_cancel);
    }

    @Test
    public void anAcceptedOrderDepartsThenIsPickedUp() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "논현로 508");

        click(detail, R.id.button_before_pickup);
        waitUntil("departed", () -> "출발".equals(text(detail, R.id.text_status)));
        // Each step is checked on the server too, so a screen that changed only locally would fail
        // here.
        assertEquals(ProcessStatusCode.DB, status(1004));
        click(detail, R.id.button_pickup);
        waitUntil("picked up", () -> "픽업".equals(text(detail, R.id.text_status)));
        assertEquals(ProcessStatusCode.DP, status(1004));
        assertShown(detail, true, R.id.button_complete, R.id.button_pickup_cancel);
        // Without the close-after-pickup preference the detail stays open after a pickup;
        // OrderDetailRulesTest covers the case where it is set.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aBaeminRideOrderIsMarkedCookingBeforeItDeparts() {
        assignedOrder("BAEMINRIDE", "B-77-X-9001", "배민 주문 1호");
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "배민 주문 1호");
        // The new order's number is read back from the detail's intent extra, because
        // assignedOrder does not return the number the server gave it.
        long no = orderNo(detail);

        // This partner's order uses the middle-button cook and depart buttons rather than the top
        // ones.
        click(detail, R.id.button_before_cook_middle);
        waitUntil("cooking", () -> "조리시작".equals(text(detail, R.id.text_status)));
        assertEquals(ProcessStatusCode.DC, status(no));
        click(detail, R.id.button_before_pickup_middle);
        waitUntil("departed", () -> status(no) == ProcessStatusCode.DB);
    }

    @Test
    public void aKidariOrderAsksForTheArrivalTimeBeforeItDeparts() {
        assignedOrder("KIDARI", "K-9002", "키다리 주문 2호");
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "키다리 주문 2호");
        long no = orderNo(detail);

        click(detail, R.id.button_before_pickup);
        // Departing first opens the arrival-time editor instead of changing the status at once.
        assertShown(detail, true, R.id.layout_edit_kidari_delivery_delay_dt);
        ((EditText) detail.findViewById(R.id.edit_delivery_request_dt)).setText("15");
        click(detail, R.id.button_edit_delivery_dealy_dt_ok);
        waitUntil("departed", () -> status(no) == ProcessStatusCode.DB);
        OrderDetailDto order = OrderHandlers.getOrder(server, no);
        // The 15 entered becomes minutes after the pickup request time: 15 × 60000 = 900000 ms
        // between the two stored times.
        assertEquals(order.getPickupRequestDt().getTime() + 15 * 60000L, order.getDeliveryRequestDt().getTime());
    }

    @Test
    public void returningAnAcceptedOrderAsksFirstThenPutsItBackToWaiting() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "논현로 508");

        click(detail, R.id.button_accept_cancel);
        // Returning goes through a confirm dialog; answering yes is what sends the status change.
        confirm(detail, true);
        waitUntil("back to waiting", () -> status(1004) == ProcessStatusCode.DR);
        // The order goes back to waiting (DR) with its rider cleared, so another rider can take
        // it.
        assertNull(OrderHandlers.getOrder(server, 1004).getStaffNo());
        waitUntil("back to the list", detail::isFinishing);
    }

    @Test
    public void undoingAPickupTakesTheOrderBackToAcceptedWithoutAsking() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "102동 504호");

        // Undoing a pickup has no confirm step: the tap alone moves order 1005 back to DA.
        click(detail, R.id.button_pickup_cancel);
        waitUntil("accepted again", () -> status(1005) == ProcessStatusCode.DA);
        waitUntil("back to the list", detail::isFinishing);
    }

    @Test
    public void completingADeliverySettlesCashAndCouponAndClosesTheOrder() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "102동 504호");

        click(detail, R.id.button_complete);
        ((EditText) detail.findViewById(R.id.edit_complete_cash)).setText("30000"); // the amount due, all in cash
        // Entering the full 30000 in cash shows the completion form and its OK button before the
        // test changes the split.
        assertShown(detail, true, R.id.layout_complete, R.id.button_complete_ok);
        ((EditText) detail.findViewById(R.id.edit_complete_cash)).setText("20000");
        ((CheckBox) detail.findViewById(R.id.check_complete_coupon)).setChecked(true);
        // Of the 30000 due, 20000 is entered as cash and the coupon box is ticked, so the coupon
        // takes the remaining 10000.
        click(detail, R.id.button_complete_ok);

        waitUntil("delivered", () -> status(1005) == ProcessStatusCode.DD);
        OrderDetailDto order = OrderHandlers.getOrder(server, 1005);
        // A delta of 0 makes these exact comparisons of the stored cash and coupon amounts.
        assertEquals(20000, order.getCashPrice(), 0);
        assertEquals(10000, order.getCouponPrice(), 0);
        waitUntil("back to the list", detail::isFinishing);
    }

    // ----------------------------------------------------------------------------------------------

    /** A shop's order of the given partner, already assigned to rider 11 by shop priority (DA), before the rider logs in. */
    static void assignedOrder(String partnerCode, String saleNo, String customerMemo) {
        // Order 1001 serves as a template. Its number is cleared, and the number read back from
        // requestOrder is the one changed afterwards.
        OrderDetailDto order = OrderHandlers.getOrder(server, 1001);
        order.setNo(0);
        order.setPartnerCode(partnerCode);
        order.setSaleNo(saleNo);
        order.setCustomerMemo(customerMemo);
        long no = OrderHandlers.requestOrder(server, order).getNo();
        // Assignment type A with staff 11 puts the new order in rider1's accepted tab.
        OrderHandlers.changeOrder(server, no, ProcessStatusCode.DA, 11, DomainType.AssignTypeCode.A);
    }

    /** Rider 11 logged in, with the waiting orders listed (the delivery service has its company settings and list). */
    static MainActivity riderWithOrderList() {
        MainActivity main = openMain("rider1", "pass1234");
        // Searches the whole pager for the text of waiting order 1001, so the list is known to be
        // loaded.
        waitUntil("waiting orders listed", () -> find(main.findViewById(R.id.pager), "101동 1001호") != null);
        return main;
    }

    static long orderNo(OrderDetailActivity detail) {
        // Returns 0 when the intent has no order number extra.
        return detail.getIntent().getLongExtra(OrderDetailActivity.EXTRA_ORDER_NO, 0);
    }

    /** Selects the list tab, taps the row showing the text and opens the OrderDetailActivity it starts, loaded. */
    static OrderDetailActivity openDetail(MainActivity main, int tab, String rowText) {
        return openDetail(main, tab, rowText, true);
    }

    /** The same, waiting for the screen to fill only when asked (a detail that goes back at once never fills). */
    static OrderDetailActivity openDetail(MainActivity main, int tab, String rowText, boolean loaded) {
        TabLayout tabs = main.findViewById(R.id.home_tab_layout);
        tabs.getTabAt(tab).select();
        // A one-element array lets the polling lambda hand the found row back out, since a lambda
        // cannot assign a local variable.
        View[] row = new View[1];
        waitUntil("row " + rowText, () -> (row[0] = OrderScreens.listItem(main.findViewById(R.id.pager), rowText)) != null);
        row[0].performClick();
        // Robolectric records started activities without launching them, so the detail is built by
        // hand from the intent the row click started.
        Intent intent = startedActivity(main, OrderDetailActivity.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Pass false for a detail that finishes straight away, because its content would never
        // fill and the wait would not end.
        if (loaded) {
            waitUntilLoaded(detail);
        }
        return detail;
    }

    /** Waits until the detail shows the order and its shop (the fee checks need the shop; every seed shop has a staff memo). */
    static void waitUntilLoaded(OrderDetailActivity detail) {
        // Both conditions are needed: the content layout can be visible before the shop has
        // loaded, and the shop's staff memo fills only once it has.
        waitUntil("order and shop loaded", () -> detail.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE
                && !text(detail, R.id.text_shop_staff_memo).isEmpty());
    }

    /** Clicks a view the way a rider does: not within the screen's double-tap guard (500 ms) of the last touch. */
    static void click(Activity activity, int id) {
        // Idling 600 ms, past the 500 ms guard, keeps two clicks in a row from being dropped as a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settleCalls();
        View view = activity.findViewById(id);
        // Fails with the view's resource name when it is not visible, so a test cannot tap a
        // hidden button by accident.
        assertEquals("shown: " + activity.getResources().getResourceEntryName(id), View.VISIBLE, view.getVisibility());
        view.performClick();
        // Runs the work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the confirm dialog the detail shows. */
    static void confirm(OrderDetailActivity detail, boolean yes) {
        Fragment content = detail.getSupportFragmentManager().findFragmentByTag("TAG_CONTENT_FRAGMENT");
        // The confirm dialog lives in the child fragment manager of the fragment tagged
        // TAG_CONTENT_FRAGMENT, under the dialog class's name.
        DialogFragment dialog = (DialogFragment) content.getChildFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName());
        dialog.getDialog().findViewById(yes ? R.id.button_yes : R.id.button_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProcessStatusCode status(long orderNo) {
        // Reads the status stored on the stub server, not the one shown on screen.
        return OrderHandlers.getOrder(server, orderNo).getProcessStatusCode();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertShown(Activity activity, boolean shown, int... ids) {
        for (int id : ids) {
            // The failure message is the view's resource name, so a failed check shows which
            // button was wrong.
            assertEquals(activity.getResources().getResourceEntryName(id), shown, activity.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * A depth-first search that returns the first TextView whose text contains the given text, or
     * null if none does.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
