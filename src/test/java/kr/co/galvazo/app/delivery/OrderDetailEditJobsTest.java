/*
 * Drives the order detail screen through its editing actions against a fake server and checks what
 * the server stores afterwards. Each test first shapes order 1004 or 1006 on the server through
 * DetailActionsFixtures, then opens the detail at a process status. It then taps buttons and
 * dialog rows and waits for the server copy returned by stored to change. Finally it checks the
 * screen, toasts, sent messages or the activity result. Fixture changes always come before
 * openDetail so the screen loads the altered order, and times read with stored before opening are
 * the baseline for delay checks.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.delivery.activity.OrderChangeMessageActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderDelayEditBaeminRiderDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderDeliverySearchDialogFragment;
import kr.co.galvazo.app.stub.DetailActionsFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider corrects an order from its detail. */
public class OrderDetailEditJobsTest extends OrderDetailActionsTestBase {

    @Test
    public void deliveryEditPicksAnAddressFromTheCompanyBookAndSavesIt() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_delivery_edit));
        int edit = R.id.layout_edit_delivery;
        // The editor is checked for the stored name before any typing, so this covers loading the
        // editor as well as saving it.
        assertEquals("고객4", ((EditText) view(edit, R.id.edit_edit_delivery_name)).getText().toString());
        ((EditText) view(edit, R.id.edit_edit_delivery_name)).setText("고객4 본인");
        ((EditText) view(edit, R.id.edit_edit_delivery_tel)).setText("01077776666");

        // The address comes from a two-level search: a dong row, then a detail row within it, each
        // matched by the text in its view_all child.
        tap(view(edit, R.id.button_edit_delivery_address));
        OrderDeliverySearchDialogFragment search = dialog(detail, OrderDeliverySearchDialogFragment.class);
        tapRow(in(search, R.id.list_dong), "역삼동", R.id.view_all);
        tapRow(in(search, R.id.list_detail), "강남파이낸스센터", R.id.view_all);
        tap(in(search, R.id.btn_select));
        // Selecting closes the dialog, so the test waits for it to detach before reading the
        // editor.
        waitUntil("address chosen", () -> !search.isAdded());
        // The editor's address text only gains the bunji 737 once the dialog's choice has been
        // handed back.
        waitUntil("address in the editor", () -> text(R.id.text_edit_delivery_address).contains("737"));

        tap(view(edit, R.id.button_edit_delivery_ok));
        // The save is asynchronous, so the test waits on the name and then checks the other fields
        // from one stored snapshot.
        waitUntil("saved", () -> "고객4 본인".equals(stored(1004).getDeliveryName()));
        OrderDetailDto saved = stored(1004);
        assertEquals("01077776666", saved.getDeliveryTelNo());
        // Bunji, street, latitude and detail are never typed here; they can only have come from
        // the picked search row.
        assertEquals("737", saved.getDeliveryAddressBunji());
        assertEquals("서울특별시 강남구 테헤란로 152", saved.getDeliveryAddressStreet());
        assertEquals(37.5, saved.getDeliveryLat(), 1e-9);
        assertEquals("강남파이낸스센터", saved.getDeliveryAddressDetail());
        // After saving, the editor hides and the detail section shows the new customer name.
        waitUntil("editor closed", () -> !shown(view(edit)));
        waitUntil("detail shows the new customer", () -> text(R.id.text_delivery_name).contains("고객4 본인"));
    }

    @Test
    public void pickupEditOfAnAgencyOrderSavesTheShopSideAndTheNewDistance() {
        // Kind Q lets the pickup side be edited; with the order as the fixture leaves it, the
        // pickup buttons stay hidden.
        DetailActionsFixtures.changeOrder(server, 1004, o -> o.setKindCode(DomainType.KindCode.Q));
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_pickup_edit));
        int edit = R.id.layout_edit_pickup;
        assertEquals("강남치킨", ((EditText) view(edit, R.id.edit_edit_pickup_name)).getText().toString());
        ((EditText) view(edit, R.id.edit_edit_pickup_name)).setText("강남치킨 2호점");
        ((EditText) view(edit, R.id.edit_edit_pickup_tel)).setText("0255556666");

        tap(view(edit, R.id.button_edit_pickup_address));
        OrderDeliverySearchDialogFragment search = dialog(detail, OrderDeliverySearchDialogFragment.class);
        tapRow(in(search, R.id.list_dong), "역삼동", R.id.view_all);
        tapRow(in(search, R.id.list_detail), "강남파이낸스센터", R.id.view_all);
        tap(in(search, R.id.btn_select));
        waitUntil("address chosen", () -> !search.isAdded());

        tap(view(edit, R.id.button_edit_pickup_ok));
        waitUntil("saved", () -> "강남치킨 2호점".equals(stored(1004).getPickupName()));
        OrderDetailDto saved = stored(1004);
        assertEquals("0255556666", saved.getPickupTelNo());
        assertEquals("737", saved.getPickupAddressBunji());
        // The same search row was picked as in the delivery test, so the pickup latitude matches
        // that test's 37.5.
        assertEquals(37.5, saved.getPickupLat(), 1e-9);
        // 새 픽업지(테헤란로 152)에서 배달지(논현로 508)까지
        assertTrue(saved.getDistance() > 300 && saved.getDistance() < 450);
        // The delivery building is untouched, showing the pickup save leaves the delivery side as
        // it was.
        assertEquals("역삼자이", saved.getDeliveryAddressBuilding());
    }

    @Test
    public void pickupEditsAreNotOfferedForAShopsOwnOrder() {
        // Only the delivery edit is offered here; the pickup edit and pickup delay buttons stay
        // hidden.
        openDetail(1004, DomainType.ProcessStatusCode.DA);       // kind F
        assertFalse(shown(view(R.id.button_pickup_edit)));
        assertFalse(shown(view(R.id.button_pickup_delay_dt)));
        assertTrue(shown(view(R.id.button_delivery_edit)));
    }

    @Test
    public void amountEditSavesTheAmountAndTellsTheShop() {
        // The amount button depends on this branch setting (compare the next test), so the setting
        // is changed before the detail opens.
        DetailActionsFixtures.changeCompanySetting(server, s -> s.setDeliverEditPriceYn(true));
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_amount_edit));
        EditText amount = (EditText) view(R.id.layout_edit_amount, R.id.edit_edit_amount);
        // The editor starts from the stored amount, written without thousands separators.
        assertEquals("20000", amount.getText().toString());
        amount.setText("23000");
        tap(view(R.id.layout_edit_amount, R.id.button_edit_amount_ok));

        waitUntil("saved", () -> stored(1004).getAmount() == 23000);
        // Waiting on the message text avoids asserting against a message that was already logged
        // before the edit.
        waitUntil("shop told", () -> DetailActionsFixtures.lastMessage(server).getMessage().contains("주문금액"));
        MessageLogDto message = DetailActionsFixtures.lastMessage(server);
        // The parentheses are escaped, and \S+ allows exactly one space-free token before the
        // pickup word. The .* around each amount accepts any surrounding symbols, while the
        // amounts must carry separators: 20000 as 20,000 and 23000 as 23,000. The message is the
        // assertion text, so a failure prints it.
        assertTrue(message.getMessage(), message.getMessage().matches("\\(역삼동 \\S+ 픽업\\) 주문금액이 .*20,000.*에서 .*23,000.*으로 변경되었습니다\\."));
        // The message goes from deliverer 11 to shop 201, the numbers set up by the fixtures for
        // order 1004.
        assertEquals(201, message.getToShopNo());
        assertEquals(11, message.getFromDeliverNo());
    }

    @Test
    public void amountEditIsOnlyOfferedWhenTheBranchAllowsIt() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        assertFalse(shown(view(R.id.button_amount_edit)));
        // The visible delivery button shows the detail did render, so the hidden amount button is
        // a real decision and not an empty screen.
        assertTrue(shown(view(R.id.button_delivery_edit)));
    }

    @Test
    public void manualFeeEditOfAKidariOrderSavesTheProposedFee() {
        // Only the partner code changes; it is what brings up the manual fee editor.
        DetailActionsFixtures.changeOrder(server, 1004, o -> o.setPartnerCode("KIDARI"));
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_manualfee_edit));
        EditText fee = (EditText) view(R.id.layout_edit_manual_fee, R.id.edit_edit_manual_fee);
        // The fee editor starts empty because the order has no proposed fee yet.
        assertEquals("", fee.getText().toString());
        fee.setText("5000");
        tap(view(R.id.layout_edit_manual_fee, R.id.button_edit_manual_fee_ok));
        waitUntil("saved", () -> stored(1004).getManualFee() == 5000);
        waitUntil("editor closed", () -> !shown(view(R.id.layout_edit_manual_fee)));
        // The amount stays 20000 with a zero delta, so saving the fee does not touch the order
        // amount.
        assertEquals(20000, stored(1004).getAmount(), 0);
    }

    @Test
    public void shopMemoEditSavesTheMemo() {
        DetailActionsFixtures.changeOrder(server, 1004, o -> o.setShopMemo("포장 2개"));
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_shop_memo));
        // Inside layout_edit_shop_memo the memo uses the ids edit_edit_pickup_delay_dt and
        // button_edit_pickup_dealy_dt_ok. Lookups are scoped to that layout so the memo's copies
        // are found.
        EditText memo = (EditText) view(R.id.layout_edit_shop_memo, R.id.edit_edit_pickup_delay_dt);
        assertEquals("포장 2개", memo.getText().toString());
        memo.setText("포장 3개, 음료 별도");
        tap(view(R.id.layout_edit_shop_memo, R.id.button_edit_pickup_dealy_dt_ok));
        waitUntil("saved", () -> "포장 3개, 음료 별도".equals(stored(1004).getShopMemo()));
        // After the save the detail's memo text is refreshed from the new value.
        waitUntil("detail shows it", () -> text(R.id.text_shop_memo).contains("음료 별도"));
    }

    @Test
    public void pickupDelayMovesThePickupTimeAndTheRidersAppPopsUpTheChange() {
        DetailActionsFixtures.changeOrder(server, 1004, o -> o.setKindCode(DomainType.KindCode.Q));
        // The baseline is read before opening, so later checks measure only the change made
        // through the screen.
        Date before = stored(1004).getPickupDelayDt();
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_pickup_delay_dt));
        int edit = R.id.layout_edit_pickup_delay_dt;
        // The editor shows the current pickup time formatted with DateUtils.formatDatetime.
        assertEquals(DateUtils.formatDatetime(before), ((TextView) view(edit, R.id.text_pickup_delay_dt)).getText().toString());
        ((EditText) view(edit, R.id.edit_edit_pickup_delay_dt)).setText("10");
        tap(view(edit, R.id.button_edit_pickup_dealy_dt_ok));

        // Typing 10 must move the time by exactly 600000 ms, that is 10 × 60,000 ms, from the
        // baseline.
        waitUntil("saved", () -> stored(1004).getPickupDelayDt().getTime() == before.getTime() + 600000L);
        // The saved time is formatted the same way the popup prints it, so the two strings can be
        // compared.
        String newTime = DateUtils.formatSimpleDateTime(stored(1004).getPickupDelayDt());
        // ORDER_DELAY_EDIT_CALLBACK: the service pops up the change of an order the rider holds
        Intent popup = startedFromApp(OrderChangeMessageActivity.class);
        // The popup is built from the intent the app started and is run through setup, so its text
        // can be read as it would appear.
        OrderChangeMessageActivity message = Robolectric.buildActivity(OrderChangeMessageActivity.class, popup).setup().get();
        String content = ((TextView) message.findViewById(R.id.text_content)).getText().toString();
        // startsWith lets the popup add more text after the changed-time sentence.
        assertTrue(content, content.startsWith("강남치킨 주문\n픽업시간이 " + newTime + " 로변경되었습니다."));
    }

    /** Order 1004 comes from Baemin ride; its detail is opened. Returns its pickup time before any report. */
    private Date openBaeminRideOrder() {
        // The partner code and sale number are set in one change, making 1004 an order that goes
        // through the Baemin ride report.
        DetailActionsFixtures.changeOrder(server, 1004, o -> {
            o.setPartnerCode("BAEMINRIDE");
            o.setSaleNo("B-SHOP77-20260101-0042");
        });
        Date before = stored(1004).getPickupDelayDt();
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        return before;
    }

    @Test
    public void baeminRideDelayReportNeedsAReason() {
        Date before = openBaeminRideOrder();
        // For this partner the normal delivery edit and pickup delay buttons are hidden, leaving
        // the report dialog as the way to move the time.
        assertFalse(shown(view(R.id.button_delivery_edit)));
        assertFalse(shown(view(R.id.button_pickup_delay_dt)));
        tap(view(R.id.button_order_delay_edit_baemin_rider));
        OrderDelayEditBaeminRiderDialogFragment report = dialog(detail, OrderDelayEditBaeminRiderDialogFragment.class);

        tap(in(report, R.id.radio_15));
        tap(in(report, R.id.button_ok));
        // With a time chosen but no reason, OK only shows this toast.
        assertEquals("지연 사유를 선택하세요", ShadowToast.getTextOfLatestToast());
        // Idling 1000 ms gives any save that did start time to reach the server before the test
        // checks that nothing changed.
        idle(1000);
        assertEquals(before, stored(1004).getPickupDelayDt());
        // The dialog stays open after the refused OK, so the rider can still pick a reason.
        assertTrue(report.isAdded());

        ((Spinner) in(report, R.id.spin_order_request_delay_reason)).setSelection(3);
        // With reason index 3 chosen, the same OK now goes through.
        tap(in(report, R.id.button_ok));
        waitUntil("reported", () -> ShadowToast.showedToast("지연 요청이 완료되었습니다."));
        // The 15 choice adds exactly 900000 ms, that is 15 × 60,000 ms.
        assertEquals(before.getTime() + 900000L, stored(1004).getPickupDelayDt().getTime());
        waitUntil("dialog closed", () -> !report.isAdded());
    }

    @Test
    public void baeminRideDelayReportStillWorksAfterTheScreenTurns() {
        Date before = openBaeminRideOrder();
        tap(view(R.id.button_order_delay_edit_baemin_rider));
        dialog(detail, OrderDelayEditBaeminRiderDialogFragment.class);

        // Recreating the activity restores the dialog as a new fragment instance, so it is looked
        // up again. The earlier reference is not the one on screen.
        recreateDetail();
        OrderDelayEditBaeminRiderDialogFragment report = dialog(detail, OrderDelayEditBaeminRiderDialogFragment.class);
        ((Spinner) in(report, R.id.spin_order_request_delay_reason)).setSelection(3);
        // The reason and time are set on the restored dialog in the reverse order of the previous
        // test.
        tap(in(report, R.id.radio_15));
        tap(in(report, R.id.button_ok));
        waitUntil("reported", () -> ShadowToast.showedToast("지연 요청이 완료되었습니다."));
        assertEquals(before.getTime() + 900000L, stored(1004).getPickupDelayDt().getTime());
    }

    @Test
    public void couponRecoveryOfACompletedCardOrderAsksThenRecoversAndGoesBackToTheList() {
        // Order 1006 gets payment cash type M and requested payment code T. Opened at status DD,
        // this combination shows the coupon recovery action.
        DetailActionsFixtures.changeOrder(server, 1006, o -> {
            o.setPaymentCashTypeCode(DomainType.PaymentCashTypeCode.M);
            o.getRequestPaymentCodes().add(DomainType.PaymentCode.T);
        });
        openDetail(1006, DomainType.ProcessStatusCode.DD);
        tap(view(R.id.button_manual_recovery));
        ConfirmDialogFragment confirm = dialog(detail, ConfirmDialogFragment.class);
        // Recovery only starts after yes is tapped in the confirmation dialog.
        tap(in(confirm, R.id.button_yes));

        waitUntil("recovered", () -> stored(1006).isManualRecovery());
        // After recovering, the detail finishes itself to return to the list.
        waitUntil("back to the list", detail::isFinishing);
        Intent result = shadowOf(detail).getResultIntent();
        // The result carries the order number as a long extra, so a missing extra would read as
        // the default 0. It also carries the edit mode as a serializable enum.
        assertEquals(1006L, result.getLongExtra(OrderDetailActivity.EXTRA_ORDER_NO, 0));
        assertEquals(OrderDetailV2Fragment.EditMode.EditCoupoinRecovery, result.getSerializableExtra(OrderDetailActivity.EXTRA_EDIT_MODE));
    }

    @Test
    public void couponRecoveryIsNotOfferedTwice() {
        DetailActionsFixtures.changeOrder(server, 1006, o -> {
            o.setPaymentCashTypeCode(DomainType.PaymentCashTypeCode.M);
            o.getRequestPaymentCodes().add(DomainType.PaymentCode.T);
            // The order is already marked as recovered, which hides the whole recovery layout.
            o.setManualRecovery(true);
        });
        openDetail(1006, DomainType.ProcessStatusCode.DD);
        assertFalse(shown(view(R.id.layout_manual_recovery)));
    }
}
