/*
 * Checks what the order detail's contact buttons hand off: dial and SMS intents to other apps,
 * messages and deposit transfers that go through the stub server, the clipboard copy of a partner
 * shop code, and the map and navigation intents. Intents are caught by sentBy, which drops any
 * starts queued before the tap and then returns the one the tap sends. Server-side effects are
 * polled through the fixtures, because the requests answer asynchronously. Fixture changes are
 * made before openDetail, since the detail shows the order as it loads it.
 */
package kr.co.galvazo.app.delivery;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.activity.map.DaumMapActivity;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.DepositMoveDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.MessageCommonDialogFragment;
import kr.co.galvazo.app.stub.DetailActionsFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calls, messages, maps and navigation from an order, and a deposit transfer to its shop. */
public class OrderDetailContactJobsTest extends OrderDetailActionsTestBase {

    /** Taps the button and returns the intent it sends to another app (or to one of the app's own screens). */
    private Intent sentBy(android.view.View button) {
        // getNextStartedActivity pops a queued intent on each call, so the loop body can stay
        // empty.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // earlier starts (the login's main screen...) are not this tap's
        }
        tap(button);
        // The predicate accepts any intent, so the call returns whatever the tap started.
        return startedIntent(detail, "intent sent", intent -> true);
    }

    /**
     * Calls only open the dialer with the number filled in (ACTION_DIAL); no call is placed
     * without the rider.
     */
    private Intent dialed(int button) {
        Intent intent = sentBy(view(button));
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent;
    }

    @Test
    public void callsToTheCustomerShopAndBranchOpenTheDialer() {
        // The safe number has to be set before the detail opens, so the customer button dials it
        // instead of the customer's own number.
        DetailActionsFixtures.changeOrder(server, 1004, o -> o.setDeliveryAnsimNo("050712345678"));
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        // 고객은 안심번호를 먼저
        assertEquals(Uri.parse("tel:050712345678"), dialed(R.id.button_delivery_tel).getData());
        // Shop phone, shop mobile and branch phone each dial their own fixture number.
        assertEquals(Uri.parse("tel:0211112222"), dialed(R.id.button_shop_tel).getData());
        assertEquals(Uri.parse("tel:01011112222"), dialed(R.id.button_shop_cell).getData());
        assertEquals(Uri.parse("tel:020000001"), dialed(R.id.button_company_tel).getData());
    }

    @Test
    public void smsToTheCustomerGoesToTheSmsAppWithTheTypedText() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_delivery_sms));
        MessageCommonDialogFragment dialog = dialog(detail, MessageCommonDialogFragment.class);
        // The send button is shown for the customer SMS as well, so the typed text can be handed
        // on.
        assertTrue(shown(in(dialog, R.id.button_send)));
        ((EditText) in(dialog, R.id.edit_message)).setText("5분 후 도착합니다.");
        // The customer number comes from the order, and the typed text travels in the sms_body
        // extra of a SENDTO intent.
        Intent sms = sentBy(in(dialog, R.id.button_send));
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("smsto:01050001004"), sms.getData());
        assertEquals("5분 후 도착합니다.", sms.getStringExtra("sms_body"));
        waitUntil("dialog closed", () -> !dialog.isAdded());
    }

    @Test
    public void messageToTheShopIsSentThroughTheServer() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_shop_message));
        MessageCommonDialogFragment dialog = dialog(detail, MessageCommonDialogFragment.class);
        ((EditText) in(dialog, R.id.edit_message)).setText("지금 출발합니다.");
        // Unlike the customer SMS, this send starts no intent; the message is posted to the server
        // and read back as its last message.
        tap(in(dialog, R.id.button_send));

        waitUntil("sent", () -> "지금 출발합니다.".equals(DetailActionsFixtures.lastMessage(server).getMessage()));
        MessageLogDto message = DetailActionsFixtures.lastMessage(server);
        // Shop 201 is the order's shop, and deliverer 11 is rider1.
        assertEquals(201, message.getToShopNo());
        assertEquals(11, message.getFromDeliverNo());
        waitUntil("dialog closed", () -> !dialog.isAdded());
    }

    @Test
    public void theBaeminRideShopCodeIsCopiedToTheClipboard() {
        // The shop code shown below, SHOP77, is the second dash-separated part of the sale number
        // set here.
        DetailActionsFixtures.changeOrder(server, 1004, o -> {
            o.setPartnerCode("BAEMINRIDE");
            o.setSaleNo("B-SHOP77-20260101-0042");
        });
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        assertEquals("SHOP77", text(R.id.text_shop_code));
        tap(view(R.id.button_shop_code));
        // The copy goes to the system clipboard, so it is read back from that service.
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SHOP77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("클립보드에 복사하였습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapButtonsOpenTheMapAndNaviButtonsHandTheDestinationToTheNaviApp() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        Intent map = sentBy(view(R.id.button_delivery_map));
        // The map button stays inside the app: its own map screen gets the order summary and a
        // pickup flag, false for the customer and true for the shop.
        assertEquals(DaumMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1004, ((OrderSummaryDto) map.getSerializableExtra("ARG_ORDER")).getNo());
        assertFalse(map.getBooleanExtra("ARG_IS_PICKUP", true));
        assertTrue(sentBy(view(R.id.button_shop_map)).getBooleanExtra("ARG_IS_PICKUP", false));

        // 카카오내비(기본)가 설치되어 있으면 목적지를 넘긴다
        PackageInfo kakao = new PackageInfo();
        kakao.packageName = "com.locnall.KimGiSa";
        // Installing the package in the shadow package manager makes the default navigation app
        // look present, so the destination is handed to it directly.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(kakao);
        Intent navi = sentBy(view(R.id.button_delivery_navi));
        assertEquals("com.locnall.KimGiSa", navi.getPackage());
        assertEquals("kakaonavi-sdk", navi.getData().getScheme());
        // The destination goes as JSON in the param query parameter: the customer name, x as
        // longitude 127.0405 and y as latitude 37.4993.
        String param = navi.getData().getQueryParameter("param");
        assertTrue(param, param.contains("\"name\":\"고객4\"") && param.contains("\"x\":127.0405") && param.contains("\"y\":37.4993"));

        // T map 을 골랐는데 설치되어 있지 않으면 마켓으로
        PreferenceHelper.getInstance(detail).setDefaultNavi(kr.co.galvazo.app.common.common.MapUtils.NaviKindCode.TMAP);
        // With the other navigation kind chosen and its package absent, the button sends the rider
        // to the market page for it.
        assertEquals(Uri.parse("market://details?id=com.skt.tmap.ku"), sentBy(view(R.id.button_shop_navi)).getData());
    }

    @Test
    public void depositTransferToTheOrdersShopAsksThenMovesTheMoneyAndTellsTheShop() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_pickup_deposit_move));
        DepositMoveDialogFragment move = dialog(detail, DepositMoveDialogFragment.class);
        // Everything but digits and commas is stripped, so only the amount, 50,000, is compared.
        assertEquals("50,000", ((TextView) in(move, R.id.text_deposit_total_price)).getText().toString().replaceAll("[^0-9,]", ""));
        // OK is hidden until the amount and password are typed; tap below would fail if it were
        // still hidden.
        assertFalse(shown(in(move, R.id.button_ok)));
        ((EditText) in(move, R.id.edit_price)).setText("5000");
        ((EditText) in(move, R.id.edit_deposit_pwd)).setText("1234");
        tap(in(move, R.id.button_ok));
        // Nothing moves until the confirm dialog is answered.
        ConfirmDialogFragment confirm = dialog(detail, ConfirmDialogFragment.class);
        tap(in(confirm, R.id.button_yes));

        // The shop holds 80,000 before the transfer, so 80,000 + 5,000 = 85,000; the rider's
        // 50,000 drops to 45,000.
        waitUntil("moved", () -> DetailActionsFixtures.shop(server, 201).getDeposit().getTotalPrice() == 85000);
        assertEquals(45000, server.rider("rider1").staff.getDeposit().getTotalPrice(), 0);
        waitUntil("shop told", () -> DetailActionsFixtures.lastMessage(server).getMessage().contains("이관했습니다"));
        MessageLogDto message = DetailActionsFixtures.lastMessage(server);
        assertEquals(201, message.getToShopNo());
        // The shop is told the rider's name and the amount, with a thousands separator.
        assertTrue(message.getMessage(), message.getMessage().matches("김배달 님 께서 +5,000.* 을 이관했습니다\\."));
        assertEquals("이체되었습니다.", ShadowToast.getTextOfLatestToast());
        waitUntil("dialog closed", () -> !move.isAdded());
    }

    @Test
    public void aWrongDepositPasswordMovesNothing() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_pickup_deposit_move));
        DepositMoveDialogFragment move = dialog(detail, DepositMoveDialogFragment.class);
        ((EditText) in(move, R.id.edit_price)).setText("5000");
        ((EditText) in(move, R.id.edit_deposit_pwd)).setText("9999");
        tap(in(move, R.id.button_ok));
        tap(in(dialog(detail, ConfirmDialogFragment.class), R.id.button_yes));

        // A wrong password leaves the shop at 80,000 and keeps the transfer dialog open for
        // another try.
        waitUntil("refused", () -> "입금 비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(80000, DetailActionsFixtures.shop(server, 201).getDeposit().getTotalPrice(), 0);
        assertTrue(move.isAdded());
    }
}
