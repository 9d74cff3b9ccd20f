/*
 * Turns a deposit-out result passed as a serialized extra into a one-button dialog shown over the
 * lock screen. It picks one of three messages from the result, and closes itself whenever the
 * dialog reports back.
 */
package kr.co.galvazo.app.delivery.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;

public class DepositOutCallbackActivity extends AppCompatActivity implements ConfirmDialogFragment.ConfirmDialogListener {

  public static final String EXTRA_DEPOSIT_OUT = "EXTRA_DEPOSIT_OUT";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 화면 Reload 여부
    StyleHelper.onCreateReload(this);
    getWindow()
            .addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    String title = getString(R.string.deposit_menu_out);
    String no = getString(R.string.close);
    String successMessage = getString(R.string.deposit_out_dialog_success);
    String vtimMessage = getString(R.string.deposit_out_dialog_vtim);
    String failureMessage = getString(R.string.deposit_out_dialog_failure);

    // The extra is required. Without it depositOut is null and the next line throws.
    DepositOutCallback.Data depositOut = (DepositOutCallback.Data) getIntent().getSerializableExtra(EXTRA_DEPOSIT_OUT);
    // Only the exact result code "VTIM" selects the dedicated message. Any other failing code is
    // shown inside the generic failure text.
    boolean isVtim = "VTIM".equals(depositOut.getResultCode());
    String price = CodeUtils.price(depositOut.getPrice());

    // Success formats successMessage with the price. A failure with VTIM formats vtimMessage with
    // the price. Any other failure formats failureMessage with the price and the result code. Only
    // the "close" label is given, with no positive label or data.
    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title,
        depositOut.isSuccessYn() ? String.format(successMessage, price)
            : isVtim ? String.format(vtimMessage, price) : String.format(failureMessage, price, depositOut.getResultCode()),
        no, null, null, this);
    dialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getName());
  }

  @Override
  public void onConfirmDialogCallback(boolean isOk, String data) {
    // Any answer from the dialog ends the activity, so the dialog is its whole purpose.
    finish();
  }
}
