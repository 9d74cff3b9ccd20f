/*
 * Drives the deposit transfer flow against the stub server. openMoveList logs rider1 in, waits for
 * the push connection and the side profile, and opens the transfer list dialog. A test then picks
 * a target, either the branch button or a searched shop row, and move fills the amount and deposit
 * password and confirms twice. Outcomes are read from the screen (toasts, dialog presence, side
 * profile balance) and from the stub server's state through the fixtures. openMoveList sets main,
 * so it must run before move and before any lambda that reads main.
 */
package kr.co.galvazo.app.delivery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.adapter.recycler.ShopListRecyclerAdapter;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.DepositMoveDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.DepositMoveListDialogFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideDepositFragment;
import kr.co.galvazo.app.stub.DepositFixtures;
import kr.co.galvazo.app.stub.DetailActionsFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Transfer of deposit money to the branch or to a shop (DepositMoveListDialogFragment, DepositMoveDialogFragment). */
public class DepositMoveTest extends DepositTestBase {

    /**
     * Set by openMoveList and read by move and the tests' wait conditions.
     */
    private MainActivity main;

    /** The rider opens the Deposit section and taps the transfer button. */
    private View openMoveList() {
        main = openMain("rider1", "pass1234");
        // Rider 11 is rider1. Waiting for its single push connection lets the balance update that
        // the branch test checks reach the app.
        waitUntil("push connection", () -> server.pushConnectionCount(11) == 1);
        waitUntil("side profile", () -> main.findViewById(R.id.radio_payment) != null);
        main.findViewById(R.id.radio_payment).performClick();
        waitUntil("deposit menu", () -> main.findViewById(R.id.button_move_company) != null);
        main.findViewById(R.id.button_move_company).performClick();
        DepositMoveListDialogFragment list = shown(main.getSupportFragmentManager(), SideDepositFragment.class.getName());
        // Returns the list dialog's window view, so callers find its buttons, search field and
        // shop list in it.
        return dialogView(list);
    }

    /** Amount and deposit password in the transfer dialog, OK, then the confirmation's transfer button. */
    private DepositMoveDialogFragment move(String price, String depositPwd) {
        DepositMoveDialogFragment dialog = shown(main.getSupportFragmentManager(), DepositMoveDialogFragment.class);
        View form = dialogView(dialog);
        // The OK button stays hidden until an amount is typed. Checking it before and after typing
        // the price shows that the price field alone controls it.
        assertEquals(View.GONE, form.findViewById(R.id.button_ok).getVisibility());
        type(form, R.id.edit_price, price);
        assertEquals(View.VISIBLE, form.findViewById(R.id.button_ok).getVisibility());
        type(form, R.id.edit_deposit_pwd, depositPwd);
        form.findViewById(R.id.button_ok).performClick();
        // The confirmation is a child of the transfer dialog, so it is searched in the dialog's
        // child fragment manager, not the activity's.
        ConfirmDialogFragment confirm = shown(dialog.getChildFragmentManager(), ConfirmDialogFragment.class);
        dialogView(confirm).findViewById(R.id.button_yes).performClick();
        // The dialog is returned so a test can check that it stays added after a refused transfer.
        return dialog;
    }

    @Test
    public void transferToTheBranch() {
        View list = openMoveList();
        list.findViewById(R.id.button_company).performClick();
        DepositMoveDialogFragment dialog = shown(main.getSupportFragmentManager(), DepositMoveDialogFragment.class);
        // The transfer dialog's title copies the label of the branch button that was tapped.
        assertEquals(text(list, R.id.button_company), text(dialogView(dialog), R.id.text_title));
        // Balance before the transfer: 50,000. After moving 5,000 the side profile shows 45,000.
        assertEquals("50,000 원", text(dialogView(dialog), R.id.text_deposit_total_price));

        move("5000", "1234");

        // The server's answer arrives asynchronously, so the success toast and the dialog closing
        // are awaited, not asserted at once.
        waitUntil("transferred", () -> main.getString(R.string.deposit_move_success).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("dialog closed", () -> main.getSupportFragmentManager().findFragmentByTag(DepositMoveDialogFragment.class.getName()) == null);
        // 1,005,000 means the branch deposit grew by the 5,000 sent. The delta of 0 makes the
        // double comparison exact.
        assertEquals(1005000, DepositFixtures.companyDeposit(server), 0);
        // DEPOSIT_CHANGE_CALLBACK: the side profile shows the new balance
        waitUntil("side profile balance", () -> text(main.findViewById(R.id.layout_side_header), R.id.text_deposit_price).equals("45,000 원"));
    }

    @Test
    public void transferToASearchedShopAlsoMessagesTheShop() {
        View list = openMoveList();
        type(list, R.id.edit_search_shop, "역삼");
        list.findViewById(R.id.button_search_shop).performClick();

        // SHOP_SEARCH_REQUEST: 역삼피자, shown by ShopListRecyclerAdapter; the rider taps it
        RecyclerView shops = list.findViewById(R.id.recycler_shop);
        // Search results arrive asynchronously, so the test waits until the first row has a view
        // holder before reading it.
        waitUntil("shop row", () -> shops.findViewHolderForAdapterPosition(0) != null);
        assertTrue(shops.getAdapter() instanceof ShopListRecyclerAdapter);
        // The search term matches exactly one shop.
        assertEquals(1, shops.getAdapter().getItemCount());
        View row = shops.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("역삼피자", text(row, R.id.text_shop_name));
        // Tapping the row's content layout, not the row itself, opens the transfer dialog titled
        // with the shop's name.
        row.findViewById(R.id.layout_content).performClick();
        assertEquals("역삼피자", text(dialogView(shown(main.getSupportFragmentManager(), DepositMoveDialogFragment.class)), R.id.text_title));

        move("5000", "1234");

        waitUntil("transferred", () -> main.getString(R.string.deposit_move_success).equals(ShadowToast.getTextOfLatestToast()));
        // Shop 202 is the shop that was tapped. Its balance of 55,000 is read after the 5,000
        // transfer.
        assertEquals(55000, DetailActionsFixtures.shop(server, 202).getDeposit().getTotalPrice(), 0);
        // The message to the shop may be logged after the toast, so the test waits until the last
        // message targets shop 202.
        waitUntil("message to the shop", () -> DetailActionsFixtures.lastMessage(server).getToShopNo() == 202);
        MessageLogDto message = DetailActionsFixtures.lastMessage(server);
        // The message carries the rider's name and the amount formatted as 5,000.
        assertEquals("김배달 님 께서  5,000 원 을 이관했습니다.", message.getMessage());
        // 11 is rider1's staff number, the same one the push connection count uses.
        assertEquals(11, message.getFromDeliverNo());
    }

    @Test
    public void aBlankShopNameIsNotSearched() {
        View list = openMoveList();
        // A query of spaces only.
        type(list, R.id.edit_search_shop, "  ");
        list.findViewById(R.id.button_search_shop).performClick();
        // No request is expected, so there is nothing to wait for. The test lets half a second
        // pass instead, then checks that nothing changed.
        long end = System.currentTimeMillis() + 500;
        waitUntil("half a second", () -> System.currentTimeMillis() > end);
        RecyclerView shops = list.findViewById(R.id.recycler_shop);
        // Still no adapter means no result list was ever attached. The hidden empty warning means
        // no "no results" state was shown either.
        assertNull(shops.getAdapter());
        assertEquals(View.GONE, list.findViewById(R.id.text_warn_empty).getVisibility());
    }

    @Test
    public void aWrongDepositPasswordKeepsTheMoneyAndTheDialog() {
        View list = openMoveList();
        list.findViewById(R.id.button_company).performClick();
        // 9999 is not rider1's deposit password. The accepted one, 1234, is used in the other
        // transfers.
        DepositMoveDialogFragment dialog = move("5000", "9999");

        waitUntil("refusal", () -> "입금 비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the transfer dialog stays open so the rider can correct the password.
        assertTrue(dialog.isAdded());
        // The server balance stays at the seed's 50,000.
        assertEquals(50000, server.rider("rider1").staff.getDeposit().getTotalPrice(), 0);
    }
}
