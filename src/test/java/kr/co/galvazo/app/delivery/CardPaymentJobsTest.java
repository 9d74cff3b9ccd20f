/*
 * Drives the order detail's card payment flow end to end under Robolectric. Each test signs in,
 * opens an order, opens the payment popup and captures the deep-link intent started for result
 * toward the SMARTRO package. It then feeds back a result intent built by smartroApproval and
 * checks the server's order and card logs, toasts, the pending order kept in PreferenceHelper and
 * the "Payment" Realm queue. smartroRequest and assertNoSmartro both drain the shadow activity's
 * queue of started intents, so an intent read by one is gone for the next. openOrderDetail
 * installs the package before the screen opens, and openPaymentPopup must run before any view
 * inside popup() is clicked.
 */
package kr.co.galvazo.app.delivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.service.base.Payment;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ExistOrderDialog;
import kr.co.galvazo.app.stub.DetailActionsFixtures;
import kr.co.galvazo.app.stub.OrderHandlers;
import kr.co.galvazo.app.stub.PaymentMapsFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Card payment through the Smartro app (jobs.md 23, 45, 47). */
public class CardPaymentJobsTest extends AppTestBase {

    /**
     * Package name matched against every outgoing intent, installed and removed on the shadow
     * package manager, and used to build the market link.
     */
    private static final String SMARTRO = "com.smartro.secapps.freepay";

    @Test
    public void cardPaymentGoesThroughSmartroToTheServerAndBackToTheOrder() {
        // The address "102동 504호" selects order 1005, the order whose card logs and card price the
        // test later reads from the server.
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");

        openPaymentPopup(detail);
        // The popup is prefilled with the amount to charge, 30000 for this order; the resend test
        // shows the field empty once a queued approval already covers it.
        assertEquals("30000", paymentEdit(detail).getText().toString());
        popup(detail).findViewById(R.id.button_payment_ok).performClick();

        // smartroRequest waits for and consumes the request, so the deep link's query parameters
        // can be checked one by one.
        ShadowActivity.IntentForResult request = smartroRequest(detail);
        Uri link = request.intent.getData();
        assertEquals("card", link.getQueryParameter("trantype"));
        assertEquals("30000", link.getQueryParameter("totalamount"));
        assertEquals("CAT0202", link.getQueryParameter("catid"));
        assertEquals("2208100202", link.getQueryParameter("businessno"));

        // The shadow passes the result straight to the activity's result handling; smartroApproval
        // copies tranno, catid and amount from the link so the answer matches the request.
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, smartroApproval(link, "A0001", new Date()));

        // The approval is uploaded asynchronously, so the server is polled rather than read once.
        waitUntil("approval stored on the server", () -> cardLogs(1005).length == 1);
        CardLogDto log = cardLogs(1005)[0];
        assertEquals("A0001", log.getProvalNo());
        assertEquals(30000, log.getProvalPrice(), 0);
        assertEquals(30000, OrderHandlers.getOrder(server, 1005).getCardPrice(), 0);
        // The local queue is emptied only after the server has accepted the approval, as the
        // resend test shows.
        waitUntil("payment queue emptied", () -> paymentRealm().where(Payment.class).findAll().isEmpty());
        RecyclerView shown = detail.findViewById(R.id.list_card);
        // The order screen reloads its card list after the upload, so the row count is polled.
        waitUntil("card log shown in the order", () -> shown.getChildCount() == 1);
        assertEquals("A0001", ((TextView) shown.getChildAt(0).findViewById(R.id.text_proval_no)).getText().toString());
    }

    @Test
    public void aDeclinedCardShowsSmartrosMessageAndEndsThePayment() {
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        openPaymentPopup(detail);
        popup(detail).findViewById(R.id.button_payment_ok).performClick();
        ShadowActivity.IntentForResult request = smartroRequest(detail);

        // A refusal is signalled by resultval "1" with the card app's message in outmessage.
        Intent declined = new Intent().putExtra("resultval", "1").putExtra("outmessage", "한도 초과");
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, declined);
        // The toast joins a fixed refusal text and the card app's message with " | ".
        assertEquals("거래 거절 (카드사 거절 등) | 한도 초과", ShadowToast.getTextOfLatestToast());
        // No pending order and no queued payment remain, so a new payment can start on any order.
        assertNull(PreferenceHelper.getInstance(detail).getPaymentOrder());
        assertTrue(paymentRealm().where(Payment.class).findAll().isEmpty());
    }

    @Test
    public void paymentAmountIsCheckedBeforeSmartroStarts() {
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        openPaymentPopup(detail);

        // Each refused amount leaves the popup open, so the three checks run in one popup: 30001
        // is one above the 30000 owed, an empty field counts as zero, and 99 is under the minimum.
        assertRefused(detail, "30001", R.string.order_payment_amount_error);
        assertRefused(detail, "", R.string.order_payment_zero_error);
        assertRefused(detail, "99", R.string.order_payment_minimum_price);
        // Any start toward the package during the refusals would fail here, because all started
        // activities are drained and checked.
        assertNoSmartro(detail);
    }

    @Test
    public void installmentsAreOfferedFromFiftyThousandLumpSumFirst() {
        // Raising the order to 60000 puts it over the amount at which the installment spinner is
        // shown.
        DetailActionsFixtures.changeOrder(server, 1005, order -> {
            order.setAmount(60000);
            order.setTotalPrice(60000);
        });
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        openPaymentPopup(detail);

        Spinner installments = popup(detail).findViewById(R.id.spin_payment_card_installment);
        assertEquals(View.VISIBLE, installments.getVisibility());
        // Position 0 is lump sum; selecting position 2 is sent as installment=3.
        assertEquals("일시불", installments.getItemAtPosition(0));
        installments.setSelection(2);
        popup(detail).findViewById(R.id.button_payment_ok).performClick();

        Uri link = smartroRequest(detail).intent.getData();
        assertEquals("60000", link.getQueryParameter("totalamount"));
        assertEquals("3", link.getQueryParameter("installment"));
    }

    @Test
    public void paymentWithoutTheShopIsRefused() {
        // Shop 202 is removed on the server, so the order has no payment data to send.
        PaymentMapsFixtures.removeShop(server, 202);
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        openPaymentPopup(detail);

        popup(detail).findViewById(R.id.button_payment_ok).performClick();
        assertEquals(detail.getString(R.string.order_payment_info_error), ShadowToast.getTextOfLatestToast());
        assertNoSmartro(detail);
    }

    @Test
    public void withoutTheSmartroAppThePlayStoreOpens() {
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        // The package is removed after openOrderDetail installed it, so the check made at payment
        // time finds it missing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(SMARTRO);
        openPaymentPopup(detail);

        popup(detail).findViewById(R.id.button_payment_ok).performClick();
        // The market link is built from the package name; no pending order is recorded, so the
        // order is not blocked.
        startedIntent(detail, "Smartro market page", intent -> ("market://details?id=" + SMARTRO).equals(intent.getDataString()));
        assertNull(PreferenceHelper.getInstance(detail).getPaymentOrder());
    }

    @Test
    public void approvalCancelGoesThroughSmartroAndCancelsItOnTheServer() {
        // The approval is dated now, inside the window in which it may still be cancelled.
        addApproval(1005, "A0009", new Date());
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        selectApprovalInCancelPopup(detail);

        View cancel = popup(detail).findViewById(R.id.button_payment_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();

        ShadowActivity.IntentForResult request = smartroRequest(detail);
        Uri link = request.intent.getData();
        // A cancel request names the earlier approval through authedno.
        assertEquals("card_cancel", link.getQueryParameter("trantype"));
        assertEquals("A0009", link.getQueryParameter("authedno"));
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, smartroApproval(link, "A0009", new Date()));

        // The cancel date is set on the log, and the card price falls back to 0 from the 30000
        // addApproval added.
        waitUntil("approval cancelled on the server", () -> cardLogs(1005)[0].getCancelDt() != null);
        assertEquals(0, OrderHandlers.getOrder(server, 1005).getCardPrice(), 0);
    }

    @Test
    public void approvalsOlderThanADayCannotBeCancelled() {
        // 25 hours back puts the approval just past one day, so only the receipt reprint is
        // offered.
        addApproval(1005, "A0008", new Date(System.currentTimeMillis() - 25 * 3600 * 1000L));
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        selectApprovalInCancelPopup(detail);

        assertEquals(View.GONE, popup(detail).findViewById(R.id.button_payment_cancel).getVisibility());
        assertEquals(View.VISIBLE, popup(detail).findViewById(R.id.button_payment_receipt).getVisibility());
    }

    @Test
    public void receiptIsReprintedBySmartroWithoutAServerCall() {
        addApproval(1005, "A0007", new Date());
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        selectApprovalInCancelPopup(detail);

        popup(detail).findViewById(R.id.button_payment_receipt).performClick();
        ShadowActivity.IntentForResult request = smartroRequest(detail);
        Uri link = request.intent.getData();
        assertEquals("reprint", link.getQueryParameter("trantype"));
        assertEquals("A0007", link.getQueryParameter("authedno"));
        // addApproval derived tranno "T0007" from "A0007" by swapping the first letter, and the
        // reprint sends it back.
        assertEquals("T0007", link.getQueryParameter("tranno"));
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, smartroApproval(link, "A0007", new Date()));

        // Idling runs any work queued by the result before checking that nothing was queued and no
        // log was added.
        ShadowLooper.idleMainLooper();
        assertTrue(paymentRealm().where(Payment.class).findAll().isEmpty());
        assertEquals(1, cardLogs(1005).length);
    }

    @Test
    public void anUnconfirmedApprovalIsCheckedWithSmartrosLastTransaction() {
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        openPaymentPopup(detail);
        popup(detail).findViewById(R.id.button_payment_ok).performClick();
        ShadowActivity.IntentForResult request = smartroRequest(detail);
        Uri link = request.intent.getData();
        // Smartro answers without the approval number: the payment stays pending
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, smartroApproval(link, null, new Date()));
        // An answer with a null approval number leaves the payment pending and asks the rider to
        // press payment again.
        assertEquals("승인결과가 정상수신되지 않았습니다. 결제를 다시 누르세요.", ShadowToast.getTextOfLatestToast());

        // With a payment pending, the popup hides the pay button and offers the check button
        // instead.
        openPaymentPopup(detail);
        assertEquals(View.GONE, popup(detail).findViewById(R.id.button_payment_ok).getVisibility());
        popup(detail).findViewById(R.id.button_payment_check).performClick();

        ShadowActivity.IntentForResult check = smartroRequest(detail);
        Uri query = check.intent.getData();
        // The check asks for the last transaction of subtype card under the same tranno as the
        // first request, so the answer can be matched to the pending payment.
        assertEquals("lastquery", query.getQueryParameter("trantype"));
        assertEquals("card", query.getQueryParameter("subtran"));
        assertEquals(link.getQueryParameter("tranno"), query.getQueryParameter("tranno"));
        shadowOf(detail).receiveResult(check.intent, Activity.RESULT_OK, smartroApproval(query, "A0002", new Date()));

        waitUntil("approval stored on the server", () -> cardLogs(1005).length == 1);
        // The approval found by the check is stored as a normal, uncancelled log and the pending
        // order is cleared.
        assertNull(cardLogs(1005)[0].getCancelDt());
        assertNull(PreferenceHelper.getInstance(detail).getPaymentOrder());
    }

    @Test
    public void aPaymentPendingOnMyOtherOrderLeadsThere() {
        // A no-op change keeps 1005 as this rider's own order, so the rider is offered to go to
        // it.
        OrderDetailActivity detail = payOn1004WhilePendingOn1005(order -> { });

        Dialog confirm = confirmDialog(detail);
        assertEquals(detail.getString(R.string.order_payment_dup_error), ((TextView) confirm.findViewById(R.id.text_message)).getText().toString());
        // Answering yes opens order 1005 in the same detail screen, recognised by its address.
        confirm.findViewById(R.id.button_yes).performClick();
        waitUntil("order 1005 shown", () -> ((TextView) detail.findViewById(R.id.text_delivery_address)).getText().toString().contains("102동 504호"));
    }

    @Test
    public void aPaymentPendingOnAReturnedOrderOffersToTakeIt() {
        // Status DR with no staff leaves 1005 unassigned, so the dialog offers to take it back.
        OrderDetailActivity detail = payOn1004WhilePendingOn1005(order -> {
            order.setProcessStatusCode(DomainType.ProcessStatusCode.DR);
            order.setStaffNo(null);
        });

        confirmDialog(detail).findViewById(R.id.button_yes).performClick();
        // Answering yes takes the order again: status DO and staff 11, the rider signed in as
        // rider1.
        waitUntil("order 1005 taken again", () -> OrderHandlers.getOrder(server, 1005).getProcessStatusCode() == DomainType.ProcessStatusCode.DO);
        assertEquals(Integer.valueOf(11), OrderHandlers.getOrder(server, 1005).getStaffNo());
    }

    @Test
    public void aPaymentPendingOnAnotherRidersOrderIsShown() {
        // With staff 12 on 1005, an ExistOrderDialog naming the order is shown instead of the
        // confirm dialog.
        OrderDetailActivity detail = payOn1004WhilePendingOn1005(order -> order.setStaffNo(12));

        Dialog shown = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(ExistOrderDialog.class.getName())).getDialog();
        assertEquals("1005", ((TextView) shown.findViewById(R.id.text_no)).getText().toString());
    }

    @Test
    public void smartroKeyExchangeStartsFromTheSettings() {
        // The main screen is opened without openOrderDetail, so the package is installed by hand
        // before the settings button is used.
        MainActivity main = openMain("rider1", "pass1234");
        installSmartro();
        OrderScreens.openSettings(main).findViewById(R.id.button_smartro_exchange_key).performClick();

        // The key exchange uses the same deep-link scheme as payments, checked inside
        // smartroRequest.
        Uri link = smartroRequest(main).intent.getData();
        assertEquals("0001", link.getQueryParameter("donglecmd"));
        assertEquals("1", link.getQueryParameter("dongletype"));
        assertEquals("BUSINESS_NO_PLACEHOLDER", link.getQueryParameter("businessno"));
        assertEquals("CAT_ID_PLACEHOLDER", link.getQueryParameter("catid"));
    }

    @Test
    public void cardErrorReportMailsTheStoredPaymentLogs() {
        MainActivity main = openMain("rider1", "pass1234");
        OrderDetailActivity detail = openOrderDetail(main, "102동 504호");
        openPaymentPopup(detail);
        popup(detail).findViewById(R.id.button_payment_ok).performClick();
        // The payment request is consumed but never answered, so its log entry stays in the stored
        // payment logs.
        smartroRequest(detail);

        OrderScreens.openSettings(main).findViewById(R.id.button_card_error).performClick();
        // The report is sent as a chooser wrapping the real send intent in EXTRA_INTENT.
        Intent chooser = startedIntent(main, "mail chooser", intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String logs = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The logs hold the order number as JSON, the logging method's name and the terminal id
        // sent in the request.
        assertTrue(logs, logs.contains("\"orderNo\":1005") && logs.contains("VanUtils.smartroPayment") && logs.contains("CAT0202"));
    }

    @Test
    public void anApprovalIsKeptAndResentUntilTheServerAnswers() throws Exception {
        OrderDetailActivity detail = openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        openPaymentPopup(detail);
        popup(detail).findViewById(R.id.button_payment_ok).performClick();
        ShadowActivity.IntentForResult request = smartroRequest(detail);
        Uri link = request.intent.getData();

        // The ports are kept so the server comes back where the app expects it; finally restarts
        // it even when an assertion fails.
        int apiPort = server.getApiPort();
        int pushPort = server.getPushPort();
        server.stop();
        try {
            shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, smartroApproval(link, "A0003", new Date()));
            // The failed upload is recorded in the payment logs, and the approval stays in the
            // queue as its one entry.
            waitUntil("send failed", () -> paymentLogs(detail).contains("PaymentManager.onFailure"));
            assertEquals(1, paymentRealm().where(Payment.class).findAll().size());
        } finally {
            server.start(apiPort, pushPort);
        }

        // the approval waiting to be sent counts as paid
        openPaymentPopup(detail);
        // The queued approval counts as paid, so nothing is left to prefill and even 100 is
        // refused as already approved.
        assertEquals("", paymentEdit(detail).getText().toString());
        assertRefused(detail, "100", R.string.order_payment_amount_proval_error);

        // The app's retry loop resends on its own schedule, so this wait allows 40 seconds.
        waitUntil("approval resent by the retry loop", 40000, () -> cardLogs(1005).length == 1);
        assertEquals("A0003", cardLogs(1005)[0].getProvalNo());
        waitUntil("payment queue emptied", () -> paymentRealm().where(Payment.class).findAll().isEmpty());
    }

    // ---- helpers

    /** Rider 11 starts a card payment on 1005 that Smartro never answers; meanwhile 1004 is picked up and 1005 changes on the server. */
    static OrderDetailActivity payOn1004WhilePendingOn1005(Consumer<OrderDetailDto> meanwhile) {
        // Order 1005 gets a payment request that is consumed and never answered, which leaves it
        // pending.
        MainActivity main = openMain("rider1", "pass1234");
        OrderDetailActivity first = openOrderDetail(main, "102동 504호");
        openPaymentPopup(first);
        popup(first).findViewById(R.id.button_payment_ok).performClick();
        smartroRequest(first);

        // Order 1004 is set to status DP with a pickup time so it can be opened and paid.
        DetailActionsFixtures.changeOrder(server, 1004, order -> {
            order.setProcessStatusCode(DomainType.ProcessStatusCode.DP);
            order.setPickupCompleteDt(new Date());
        });
        DetailActionsFixtures.changeOrder(server, 1005, meanwhile);
        OrderDetailActivity detail = openOrderDetail(main, "205동 303호");
        openPaymentPopup(detail);
        // The popup for 1004 shows the message block that warns of the payment pending elsewhere.
        assertEquals(View.VISIBLE, popup(detail).findViewById(R.id.layout_payment_message).getVisibility());
        popup(detail).findViewById(R.id.button_payment_ok).performClick();
        // Which dialog appears depends on how 1005 was changed, so either one ends the wait.
        waitUntil("pending payment checked", () -> confirmDialog(detail) != null
                || detail.getSupportFragmentManager().findFragmentByTag(ExistOrderDialog.class.getName()) != null);
        // Neither case may start a new payment request.
        assertNoSmartro(detail);
        return detail;
    }

    /** The confirm dialog the order detail shows, if any. */
    static Dialog confirmDialog(OrderDetailActivity detail) {
        // The confirm dialog is a child of the content fragment tagged "TAG_CONTENT_FRAGMENT", so
        // it is looked up there; null means none is shown.
        Fragment content = detail.getSupportFragmentManager().findFragmentByTag("TAG_CONTENT_FRAGMENT");
        Fragment confirm = content.getChildFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName());
        return confirm == null ? null : ((DialogFragment) confirm).getDialog();
    }

    static String paymentLogs(Activity activity) {
        // String.valueOf turns null logs into "null", so callers can call contains without a null
        // check.
        return String.valueOf(PreferenceHelper.getInstance(activity).getPaymentLogs());
    }

    static void assertNoSmartro(Activity activity) {
        // Idling lets posted starts happen first; the loop then drains every started activity and
        // fails on any aimed at the package.
        ShadowLooper.idleMainLooper();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(SMARTRO.equals(next.getPackage()));
        }
    }

    static void assertRefused(Activity detail, String amount, int message) {
        // The popup must already be open; the toast checked is the latest one shown.
        paymentEdit(detail).setText(amount);
        popup(detail).findViewById(R.id.button_payment_ok).performClick();
        assertEquals(detail.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** An approval the server already holds for the order (taken earlier by the rider). */
    static void addApproval(long orderNo, String approvalNo, Date approvalDate) {
        DetailActionsFixtures.changeOrder(server, orderNo, order -> {
            CardLogDto log = new CardLogDto();
            // Numbers from 90 upward plus the existing count keep added logs distinct; "A0009"
            // gives tranNo "T0009".
            log.setNo(90 + order.getCardLogs().size());
            log.setOrderNo(orderNo);
            log.setTranNo("T" + approvalNo.substring(1));
            log.setProvalNo(approvalNo);
            // The date uses the same 14-digit yyyyMMddHHmmss form as smartroApproval.
            log.setProvalDt(new SimpleDateFormat("yyyyMMddHHmmss").format(approvalDate));
            log.setProvalCompany("KB국민카드");
            log.setProvalPrice(order.getAmount());
            order.getCardLogs().add(log);
            // The card price grows by the order amount, 0 to 30000 for 1005, which the cancel test
            // expects to drop back to 0.
            order.setCardPrice(order.getCardPrice() + order.getAmount());
        });
    }

    /** The cancel button of the order's payment line opens the popup on its approvals; the first one is picked. */
    static void selectApprovalInCancelPopup(Activity detail) {
        // The payment line's cancel button is found inside layout_content, because the popup has a
        // button with the same id.
        detail.findViewById(R.id.layout_content).findViewById(R.id.button_payment_cancel).performClick();
        waitUntil("payment cancel popup", () -> popup(detail).getVisibility() == View.VISIBLE);
        RecyclerView approvals = popup(detail).findViewById(R.id.list_payment_card);
        waitUntil("approvals listed", () -> approvals.getChildCount() == 1);
        // Picking the approval makes the popup decide which of cancel and receipt to show; idling
        // lets that settle.
        approvals.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The order detail, with the Smartro app on the device. */
    static OrderDetailActivity openOrderDetail(MainActivity main, String deliveryText) {
        installSmartro();
        return OrderScreens.openOrderDetail(main, deliveryText);
    }

    static void installSmartro() {
        // A PackageInfo carrying only the package name is enough for the shadow package manager to
        // report it installed.
        PackageInfo info = new PackageInfo();
        info.packageName = SMARTRO;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static View popup(Activity detail) {
        return detail.findViewById(R.id.layout_payment);
    }

    static EditText paymentEdit(Activity detail) {
        return popup(detail).findViewById(R.id.edit_payment_card);
    }

    static void openPaymentPopup(Activity detail) {
        detail.findViewById(R.id.button_payment).performClick();
        waitUntil("payment popup", () -> popup(detail).getVisibility() == View.VISIBLE);
    }

    /** The deep link the app sent to the Smartro app. */
    static ShadowActivity.IntentForResult smartroRequest(Activity activity) {
        // A one-slot array holds the found intent, since the lambda cannot assign a local
        // variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil("Smartro started", () -> {
            // Every queued start is drained; the last one aimed at the package is kept and any
            // other intent is dropped.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (SMARTRO.equals(next.intent.getPackage())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertEquals(Intent.ACTION_VIEW, found[0].intent.getAction());
        assertTrue(found[0].intent.getDataString().startsWith("smartroapp://freepaylink?"));
        return found[0];
    }

    /** The result intent Smartro hands back for an approved request. */
    static Intent smartroApproval(Uri link, String approvalNo, Date approvalDate) {
        Intent result = new Intent();
        // resultval "0" marks approval; the other fields echo the request so the app can match the
        // answer.
        result.putExtra("resultval", "0");
        result.putExtra("trantype", link.getQueryParameter("trantype"));
        result.putExtra("subtran", link.getQueryParameter("subtran"));
        result.putExtra("autheddate", link.getQueryParameter("autheddate"));
        result.putExtra("tranno", link.getQueryParameter("tranno"));
        result.putExtra("catid", link.getQueryParameter("catid"));
        // A null approval number yields an answer the app treats as unconfirmed.
        result.putExtra("approvalno", approvalNo);
        result.putExtra("approvaldate", new SimpleDateFormat("yyyyMMddHHmmss").format(approvalDate));
        result.putExtra("acquiername", "KB국민카드");
        result.putExtra("totalamount", link.getQueryParameter("totalamount"));
        return result;
    }

    static CardLogDto[] cardLogs(long orderNo) {
        OrderDetailDto order = OrderHandlers.getOrder(server, orderNo);
        // The array is a snapshot; a later change needs a new call.
        return order.getCardLogs().toArray(new CardLogDto[0]);
    }

    static Realm paymentRealm() {
        // Realm is initialised on every call, then opened on the configuration named "Payment" to
        // read the app's payment queue.
        Realm.init(RuntimeEnvironment.getApplication());
        return Realm.getInstance(new RealmConfiguration.Builder().name("Payment").build());
    }
}
