/*
 * Tests withdrawal from the deposit screen against the stub server. openOut logs rider1 in, waits
 * for the push connection, opens the withdrawal fragment and keeps its view in out. requestOut
 * fills the login password, amount and deposit password and taps the withdraw button. The success
 * test follows a request through the cleared form, the side profile and the result popup the
 * service starts. The refusal tests check that the server balance stays at 50,000. popup builds
 * the result activity straight from a callback payload, so its messages are tested without any
 * withdrawal.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.delivery.activity.DepositOutCallbackActivity;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.fragment.DepositOutFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Withdrawal (DepositOutFragment) with the login password re-check, and the server's result popup. */
public class DepositOutTest extends DepositTestBase {

    /**
     * Set by openOut and read by the side profile wait condition.
     */
    private MainActivity main;
    /**
     * The withdrawal fragment's view. Set by openOut and used by requestOut and the assertions, so
     * openOut must run first.
     */
    private View out;

    private void openOut() {
        main = openMain("rider1", "pass1234");
        waitUntil("push connection", () -> server.pushConnectionCount(11) == 1);
        out = openDeposit(main, R.id.radio_out, DepositOutFragment.class).getView();
        // Balance texts are read only after the content layout becomes visible, which is when the
        // fragment has its data.
        waitUntil("balance", () -> out.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
    }

    private void requestOut(String loginPwd, String price, String depositPwd) {
        // Fields are filled in the order the form lists them before the withdraw button is tapped.
        type(out, R.id.edit_deposit_real_pwd, loginPwd);
        type(out, R.id.edit_price, price);
        type(out, R.id.edit_deposit_pwd, depositPwd);
        out.findViewById(R.id.button_out).performClick();
    }

    @Test
    public void withdrawalOpensTheResultPopupAndUpdatesTheBalance() {
        openOut();
        assertEquals("50,000 원", text(out, R.id.text_deposit_total_price));
        // 39,500 matches 50,000 less the 10,000 minimum deposit and the 500 fee that the settings
        // screen shows for the same seed.
        assertEquals("39,500 원", text(out, R.id.text_deposit_ready_out_price));
        assertEquals("신한은행", text(out, R.id.text_out_bank_name));

        requestOut("pass1234", "10000", "1234");

        // DEPOSIT_OUT_REQUEST answered: 10,000 and the 500 fee are gone, the form is cleared
        waitUntil("form cleared", () -> text(out, R.id.edit_price).isEmpty());
        assertEquals("", text(out, R.id.edit_deposit_real_pwd));
        // Traced: the total 50,000 − 10,000 − 500 = 39,500, and the withdrawable 39,500 − 10,500 =
        // 29,000.
        assertEquals("39,500 원", text(out, R.id.text_deposit_total_price));
        assertEquals("29,000 원", text(out, R.id.text_deposit_ready_out_price));
        // DEPOSIT_CHANGE_CALLBACK: the side profile follows
        waitUntil("side profile balance", () -> text(main.findViewById(R.id.layout_side_header), R.id.text_deposit_price).equals("39,500 원"));
        // DEPOSIT_OUT_CALLBACK: DeliveryService opens the result popup
        Intent popup = startedActivity(main, DepositOutCallbackActivity.class);
        // Robolectric records the started intent without launching it, so the popup is built from
        // that intent here.
        DepositOutCallbackActivity result = Robolectric.buildActivity(DepositOutCallbackActivity.class, popup).setup().get();
        ConfirmDialogFragment dialog = shown(result.getSupportFragmentManager(), ConfirmDialogFragment.class);
        assertEquals("10,000 원 출금이 완료되었습니다.", text(dialogView(dialog), R.id.text_message));
        // Tapping the dialog's no button finishes the popup activity.
        dialogView(dialog).findViewById(R.id.button_no).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void aWrongLoginPasswordStopsTheWithdrawal() {
        openOut();
        requestOut("wrong", "10000", "1234");

        waitUntil("refusal", () -> "아이디 또는 비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50000, server.rider("rider1").staff.getDeposit().getTotalPrice(), 0);
        // The amount stays in the field after the refusal, shown with a thousands separator.
        assertEquals("10,000", text(out, R.id.edit_price));
    }

    @Test
    public void aLoginPasswordEqualToTheDepositPasswordIsRefused() {
        openOut();
        // The deposit password equals the login password.
        requestOut("pass1234", "10000", "pass1234");

        // Any toast is awaited first; comparing it to the app's own string resource then shows
        // that the app refused the request.
        waitUntil("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.reset_deposit_password_real_password_same), ShadowToast.getTextOfLatestToast());
        assertEquals(50000, server.rider("rider1").staff.getDeposit().getTotalPrice(), 0);
    }

    @Test
    public void thePopupTellsAFailureWithItsCodeAndAPendingTransfer() {
        // Two result codes with success false give two different messages: a failure that shows
        // the code, and a pending one that asks the rider to check the history later.
        DepositOutCallbackActivity failed = popup(false, "0010");
        assertEquals("3,000 원 출금에 실패했습니다.\n(결과 코드: 0010)",
                text(dialogView(shown(failed.getSupportFragmentManager(), ConfirmDialogFragment.class)), R.id.text_message));

        DepositOutCallbackActivity pending = popup(false, "VTIM");
        assertEquals("3,000 원 출금 결과를 확인 중입니다.\n잠시 후 예치금 내역을 확인해 주세요.",
                text(dialogView(shown(pending.getSupportFragmentManager(), ConfirmDialogFragment.class)), R.id.text_message));
    }

    /** The popup as DeliveryService opens it for a DEPOSIT_OUT_CALLBACK. */
    private static DepositOutCallbackActivity popup(boolean success, String resultCode) {
        // Builds the payload the service would deliver for staff 11 and 3,000, so the messages
        // show 3,000 원.
        DepositOutCallback.Data data = new DepositOutCallback.Data();
        data.setStaffNo(11);
        data.setPrice(3000);
        data.setSuccessYn(success);
        data.setResultCode(resultCode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositOutCallbackActivity.class);
        // The payload travels as the intent extra that DepositOutCallbackActivity reads.
        intent.putExtra(DepositOutCallbackActivity.EXTRA_DEPOSIT_OUT, data);
        // setup takes the activity through create, start and resume, so its dialog is shown before
        // the test looks for it.
        return Robolectric.buildActivity(DepositOutCallbackActivity.class, intent).setup().get();
    }
}
