/*
 * Tests of the rules behind the order detail's jobs, reusing the helpers and tab indexes of
 * OrderDetailJobsTest through static imports. They cover which status buttons each state allows
 * and the server's refusal of a disallowed change. They also cover close-after-pickup, the fee and
 * deposit checks that stop a change with a toast, and when completion's OK button appears. The
 * refusal tests check both the toast and that the stored status has not moved.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.stub.BackOffice;
import kr.co.galvazo.app.stub.OrderHandlers;

import static kr.co.galvazo.app.delivery.OrderDetailJobsTest.ACCEPT;
import static kr.co.galvazo.app.delivery.OrderDetailJobsTest.READY;
import static kr.co.galvazo.app.delivery.OrderDetailJobsTest.assertShown;
import static kr.co.galvazo.app.delivery.OrderDetailJobsTest.click;
import static kr.co.galvazo.app.delivery.OrderDetailJobsTest.openDetail;
import static kr.co.galvazo.app.delivery.OrderDetailJobsTest.status;
import static kr.co.galvazo.app.delivery.OrderDetailJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the order detail's jobs: allowed status changes, the fee and deposit checks, the complete button's amount rule. */
@Config(qualifiers = "h1200dp") // a tall phone: the whole order list fits on screen
public class OrderDetailRulesTest extends AppTestBase {

    // ---- allowed status changes (BaseOrderStatus.CAN_CHANGE_STATUS) ---------------------------------

    @Test
    public void aPickedUpOrderCanOnlyBeCompletedOrTakenBackToAccepted() {
        // The row "102동 504호" is order 1005, which the complete and undo-pickup tests treat as
        // picked up.
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "102동 504호");

        // A picked-up order also offers the payment button.
        assertShown(detail, true, R.id.button_complete, R.id.button_pickup_cancel, R.id.button_payment);
        // DB is not allowed from DP (the table's second put for DB), nor DR or DA by acceptance
        assertShown(detail, false, R.id.button_before_pickup, R.id.button_pickup, R.id.button_accept_cancel, R.id.button_accept);
    }

    @Test
    public void aReservedOrderCannotBeReservedAgainAndTheServerSaysSo() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), READY, "101동 1001호");
        click(detail, R.id.button_accept);
        waitUntil("reserved", () -> "가배정".equals(text(detail, R.id.text_status)));

        // The second tap asks the server for DO again while the order is already DO.
        click(detail, R.id.button_accept); // a delayed-accept company asks DO again: DO -> DO is not allowed
        waitUntil("refused", () -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal comes back from the server as the toast text, and the reservation stays in
        // place.
        assertEquals("주문 상태를 DO에서 DO(으)로 변경할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(ProcessStatusCode.DO, status(1001));
    }

    @Test
    public void backingOutOfAReservedOrderGivesItBack() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), READY, "101동 1001호");
        click(detail, R.id.button_accept);
        waitUntil("reserved", () -> "가배정".equals(text(detail, R.id.text_status)));

        // Leaving a reserved order with back releases it to waiting (DR) and closes the detail.
        detail.onBackPressed();
        waitUntil("given back", () -> status(1001) == ProcessStatusCode.DR);
        waitUntil("back to the list", detail::isFinishing);
    }

    @Test
    public void aWaitingOrderOfACompanyWithoutDelayedAcceptDoesNotStayOpen() {
        BackOffice.companySetting(server, 1).setDeliverAssignCancelSeconds(0); // company 1 no longer accepts with a delay,
        BackOffice.companySetting(server, 1).setDeliverAssignDelaySeconds(0); // nor holds its list rows back
        // loaded is false because this detail finishes without ever filling its content; the order
        // stays in its untouched SO status.
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), READY, "101동 1001호", false);

        waitUntil("back to the list", detail::isFinishing);
        assertEquals(ProcessStatusCode.SO, status(1001));
    }

    @Test
    public void anOfferedOrderCountsDownOnAcceptAndIsReleasedWhenTimeRunsOut() {
        OrderDetailActivity detail = offeredOrder();
        // After the first tick the accept button shows the 3 seconds left.
        assertEquals("수락(3)", text(detail, R.id.button_accept));

        // 3600 ms runs the 3-second countdown out, and the order is released to DR.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        waitUntil("released", () -> status(1007) == ProcessStatusCode.DR);
        waitUntil("back to the list", detail::isFinishing);
    }

    @Test
    public void acceptingAnOfferedOrderTakesItAtOnce() {
        OrderDetailActivity detail = offeredOrder();

        click(detail, R.id.button_accept);
        // An offered order goes straight to DA, with no reserved stage, and the detail closes.
        waitUntil("accepted", () -> status(1007) == ProcessStatusCode.DA);
        waitUntil("back to the list", detail::isFinishing);
    }

    @Test
    public void withCloseAfterPickupTheDepartedOrderLeavesTheDetail() {
        // Setting close-after-pickup on the application's preferences makes the detail finish once
        // the order has departed.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).setPickupClose(true);
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "논현로 508");

        click(detail, R.id.button_before_pickup);
        waitUntil("departed", () -> status(1004) == ProcessStatusCode.DB);
        waitUntil("back to the list", detail::isFinishing);
    }

    // ---- fee and deposit checks (isDeliverGetOrder, staffAcceptCheck) ------------------------------

    @Test
    public void aRiderWhoseCallFeeExceedsTheDepositIsToldSo() {
        // A company fee of 60000 against a deposit of 50000 is over by 10000, so accepting is
        // refused.
        server.rider("rider1").staff.getSetting().setOrderDeliverCompanyFee(60000); // deposit 50000
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), READY, "101동 1001호");

        click(detail, R.id.button_accept);
        // click has already idled the looper, so the toast can be read at once without a wait.
        assertEquals("업체 수수료가 예치금 잔액보다 많습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(ProcessStatusCode.SO, status(1001));
    }

    @Test
    public void aShopPayingPerCallCannotBeServedWhenTheCallFeeExceedsTheDeliveryFee() {
        BackOffice.shop(server, 201).getSetting().setFeeTypeCode(DomainType.FeeTypeCode.S);
        // With the per-call fee type S, a fee of 4000 exceeds the order's 3500 delivery fee, so
        // departing is refused and the order stays DA.
        BackOffice.shop(server, 201).getSetting().setOrderDeliverCompanyFee(4000); // order 1004's delivery fee: 3500
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "논현로 508");

        click(detail, R.id.button_before_pickup);
        assertEquals("업체 수수료가 배달 요금보다 많습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(ProcessStatusCode.DA, status(1004));
    }

    @Test
    public void aCreditOrderNeedsTheDepositAboveTheMinimumToCoverItsAmount() {
        // A deposit of 20000 above the 10000 minimum leaves 10000, short of the order's 15000 on
        // credit.
        server.rider("rider1").staff.getDeposit().setTotalPrice(20000); // minimum 10000, order 1003: 15000 on credit
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), READY, "대치 빌라");

        click(detail, R.id.button_accept);
        assertEquals("실 예치금 잔액이 부족합니다.", ShadowToast.getTextOfLatestToast());
        Fragment content = detail.getSupportFragmentManager().findFragmentByTag("TAG_CONTENT_FRAGMENT");
        DialogFragment dialog = (DialogFragment) content.getChildFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName());
        // Besides the toast, the detail also shows its confirm dialog.
        assertNotNull(dialog);
        assertEquals(ProcessStatusCode.SO, status(1003));
    }

    // ---- the complete button's amount rule -----------------------------------------------------------

    @Test
    public void completeIsOfferedOnlyWhenThePaymentsAddUpOrACouponCoversTheRest() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "102동 504호"); // 30000, nothing paid yet
        click(detail, R.id.button_complete);
        EditText cash = detail.findViewById(R.id.edit_complete_cash);
        CheckBox coupon = detail.findViewById(R.id.check_complete_coupon);

        // Each case is cash, coupon ticked and whether OK is shown, against 30000 due: an exact
        // 30000 shows it; 25000 alone hides it; 25000 with the coupon shows it; 35000 with the
        // coupon hides it.
        String[][] cases = {{"30000", "false", "true"}, {"25000", "false", "false"}, {"25000", "true", "true"}, {"35000", "true", "false"}};
        for (String[] c : cases) {
            cash.setText(c[0]);
            coupon.setChecked(Boolean.parseBoolean(c[1]));
            assertShown(detail, Boolean.parseBoolean(c[2]), R.id.button_complete_ok);
        }
        // Changing the amounts never completes the order; the detail stays open.
        assertFalse(detail.isFinishing());
    }

    // ----------------------------------------------------------------------------------------------

    /** Company 2 (no delayed accept) offers order 1007 to rider 11 with 3 seconds to accept; the rider opens it. */
    private static OrderDetailActivity offeredOrder() {
        BackOffice.companySetting(server, 2).setDeliverAssignCancelSeconds(3);
        // The offer is made on the server with staff 11 and no assignment type, before the rider
        // logs in.
        OrderHandlers.changeOrder(server, 1007, ProcessStatusCode.DO, 11, null);
        // Logs rider1 in and waits for the waiting list.
        OrderDetailJobsTest.riderWithOrderList();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.EXTRA_ORDER_NO, 1007L);
        // The detail is opened directly from an intent carrying order number 1007, not by tapping
        // a list row.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        OrderDetailJobsTest.waitUntilLoaded(detail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the countdown's first tick
        return detail;
    }
}
