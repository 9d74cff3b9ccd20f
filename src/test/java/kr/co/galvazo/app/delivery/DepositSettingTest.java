/*
 * Tests the deposit settings screen against the stub server. openSetting logs rider1 in, opens the
 * settings fragment from the side menu and waits for its content. It keeps the fragment in setting
 * because the screen's dialogs live in that fragment's child fragment manager. The tests read the
 * balance, virtual account and payout account texts, change the payout account through the edit
 * dialog, and reset the deposit password. Each outcome is checked both on screen and in the stub
 * server's rider record. reset fills all four fields of the reset dialog and taps OK.
 */
package kr.co.galvazo.app.delivery;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import kr.co.galvazo.app.common.domain.BankType;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.fragment.DepositSettingFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.EditBankDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ResetDepositPasswordDialogFragment;

import static org.junit.Assert.assertEquals;

/** Deposit info and payout account (DepositSettingFragment, EditBankDialogFragment), deposit password reset. */
public class DepositSettingTest extends DepositTestBase {

    private MainActivity main;
    /**
     * The edit and reset dialogs are looked up in this fragment's child fragment manager, not the
     * activity's.
     */
    private DepositSettingFragment setting;

    private View openSetting() {
        main = openMain("rider1", "pass1234");
        setting = openDeposit(main, R.id.radio_setting, DepositSettingFragment.class);
        View view = setting.getView();
        // The texts are read only once the content layout is visible, which is when the fragment
        // has its data.
        waitUntil("deposit info", () -> view.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        return view;
    }

    @Test
    public void infoShowsBalancesMinimumVirtualAccountAndPayoutBank() {
        View view = openSetting();

        assertEquals("50,000 원", text(view, R.id.text_deposit_total_price));
        // Withdrawable 39,500 = total 50,000 − minimum deposit 10,000 − fee 500.
        assertEquals("39,500 원", text(view, R.id.text_deposit_ready_out_price));
        assertEquals("500 원", text(view, R.id.text_deposit_ready_out_fee));
        assertEquals("10,000 원", text(view, R.id.text_min_deposit_price));
        assertEquals("우리은행", text(view, R.id.text_in_bank_name));
        assertEquals("1002-900-112233", text(view, R.id.text_in_bank_account_no));
        assertEquals("갈바조(김배달)", text(view, R.id.text_in_bank_account_owner));
        assertEquals("10,000 원", text(view, R.id.text_in_bank_min_amount));
        assertEquals("신한은행", text(view, R.id.text_out_bank_name));
        assertEquals("110-123-456789", text(view, R.id.text_out_bank_account_no));
        assertEquals("김배달", text(view, R.id.text_out_bank_account_owner));
    }

    @Test
    public void theHiddenBankEditButtonsDialogChangesThePayoutAccount() {
        View view = openSetting();
        // the code hides the edit button: a rider cannot reach it; its own click handler still opens the dialog
        assertEquals(View.GONE, view.findViewById(R.id.button_out_bank_edit).getVisibility());
        // performClick runs the click listener even on a GONE view, so the dialog still opens.
        view.findViewById(R.id.button_out_bank_edit).performClick();
        EditBankDialogFragment dialog = shown(setting.getChildFragmentManager(), EditBankDialogFragment.class);
        View form = dialogView(dialog);
        Spinner banks = form.findViewById(R.id.spin_out_bank);
        // The spinner starts on the rider's current payout bank, and the account field is
        // prefilled.
        assertEquals("신한은행", banks.getSelectedItem());
        assertEquals("110-123-456789", text(form, R.id.edit_out_bank_account_no));

        // The bank is chosen by the index of code "004" in BankType.BANK_CODES, so the spinner's
        // entries must follow that array's order.
        banks.setSelection(Arrays.asList(BankType.BANK_CODES).indexOf("004"));
        type(form, R.id.edit_out_bank_account_no, "123-45-678901");
        type(form, R.id.edit_deposit_pwd, "1234");
        form.findViewById(R.id.button_ok).performClick();

        // STAFF_EDIT_REQUEST accepted: the dialog closes
        waitUntil("dialog closed", () -> setting.getChildFragmentManager().findFragmentByTag(EditBankDialogFragment.class.getName()) == null);
        // The server now stores code 004 for rider1.
        assertEquals("004", server.rider("rider1").staff.getBankCode());
        // STAFF_EDIT_CALLBACK copies only StaffSummaryDto's own fields into the cached rider (DownCastingHelper), not the bank:
        // the screen shows the new account when the rider opens it again (STAFF_INFO_REQUEST)
        main.findViewById(R.id.radio_info).performClick();
        View again = openDeposit(main, R.id.radio_setting, DepositSettingFragment.class).getView();
        // The bank name awaited is the one shown for code 004.
        waitUntil("new payout bank", () -> text(again, R.id.text_out_bank_name).equals("KB국민은행"));
        assertEquals("123-45-678901", text(again, R.id.text_out_bank_account_no));
    }

    @Test
    public void resetChangesTheDepositPassword() {
        View view = openSetting();
        view.findViewById(R.id.button_password_reset).performClick();
        ResetDepositPasswordDialogFragment dialog = shown(setting.getChildFragmentManager(), ResetDepositPasswordDialogFragment.class);

        // Arguments: current login password, current deposit password, new deposit password,
        // confirmation.
        reset(dialogView(dialog), "pass1234", "1234", "abcd5678", "abcd5678");

        waitUntil("reset", () -> setting.getString(R.string.reset_deposit_password_success).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("dialog closed", () -> setting.getChildFragmentManager().findFragmentByTag(ResetDepositPasswordDialogFragment.class.getName()) == null);
        // The server now holds the new deposit password.
        assertEquals("abcd5678", server.rider("rider1").depositPwd);
    }

    @Test
    public void resetRefusesEachWrongInputAndKeepsThePassword() {
        View view = openSetting();
        view.findViewById(R.id.button_password_reset).performClick();
        View form = dialogView(shown(setting.getChildFragmentManager(), ResetDepositPasswordDialogFragment.class));

        // Each local check answers on the click itself, so its toast is asserted without waiting.
        // The cases are: deposit password equal to the login password, confirmation mismatch, a
        // new password of seven characters, and a new password equal to the login password.
        reset(form, "pass1234", "pass1234", "abcd5678", "abcd5678");
        assertEquals(setting.getString(R.string.reset_deposit_password_real_password_same), ShadowToast.getTextOfLatestToast());
        reset(form, "pass1234", "1234", "abcd5678", "abcd5679");
        assertEquals(setting.getString(R.string.reset_deposit_password_confirm_mismatch), ShadowToast.getTextOfLatestToast());
        reset(form, "pass1234", "1234", "abcd567", "abcd567");
        assertEquals(setting.getString(R.string.reset_deposit_password_minimum_length), ShadowToast.getTextOfLatestToast());
        reset(form, "pass1234", "1234", "pass1234", "pass1234");
        assertEquals(setting.getString(R.string.reset_deposit_password_real_change_password_same), ShadowToast.getTextOfLatestToast());
        // past the app's checks, the server checks the current deposit password
        reset(form, "pass1234", "9999", "abcd5678", "abcd5678");
        waitUntil("server refusal", () -> "입금 비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));

        // After all the refusals the deposit password is still 1234.
        assertEquals("1234", server.rider("rider1").depositPwd);
    }

    private static void reset(View form, String pwd, String depositPwd, String newPwd, String confirm) {
        // Every field is retyped on each call, so no value from the previous attempt carries over.
        type(form, R.id.edit_pwd, pwd);
        type(form, R.id.edit_deposit_pwd, depositPwd);
        type(form, R.id.edit_reset_deposit_pwd, newPwd);
        type(form, R.id.edit_reset_deposit_pwd_confirm, confirm);
        form.findViewById(R.id.button_ok).performClick();
    }
}
