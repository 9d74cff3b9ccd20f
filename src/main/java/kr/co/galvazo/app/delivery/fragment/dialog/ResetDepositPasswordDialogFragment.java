/*
 * Collects the signed-in staff member's account password, current deposit password and a new
 * deposit password typed twice, checks them locally, and sends a deposit-password reset request.
 * onCreateDialog inflates the layout, caches the four fields and two buttons, wires the listeners
 * and fetches StaffService. It must run before the OK button or the editor action on the confirm
 * field can reach requestResetDepositPassword. On a successful response a toast appears and close
 * hides the keyboard and dismisses the dialog.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.StaffDepositPasswordResetRequest;
import kr.co.galvazo.app.common.packet.response.StaffDepositPasswordResetResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * 보증금 비밀번호 변경 확인용 Dialog Fragment
 */
public class ResetDepositPasswordDialogFragment extends BaseDialogFragment implements TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Captured in onCreateDialog and reused inside the asynchronous success callback, so the toast
     * still has a Context to show in.
     */
    private Context context;

    /**
     * Obtained from the ServiceUtils singleton in onCreateDialog and null before that.
     */
    private StaffService staffService;


    private EditText pwdEdit;

    private EditText depositPwdEdit;

    private EditText resetDepositPwdEdit;

    private EditText resetDepositPwdConfirmEdit;


    private Button closeButton;

    private Button okButton;


    /**
     * No arguments are attached, so each instance starts with empty fields.
     */
    public static ResetDepositPasswordDialogFragment newInstance() {
        ResetDepositPasswordDialogFragment fragment = new ResetDepositPasswordDialogFragment();

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The parent is null because the view is handed to AlertDialog.Builder.setView instead of
        // being attached to a container here.
        View rootView = inflater.inflate(R.layout.dialog_reset_deposit_password, null);

        pwdEdit = (EditText) rootView.findViewById(R.id.edit_pwd);

        depositPwdEdit = (EditText) rootView.findViewById(R.id.edit_deposit_pwd);

        resetDepositPwdEdit = (EditText) rootView.findViewById(R.id.edit_reset_deposit_pwd);

        resetDepositPwdConfirmEdit = (EditText) rootView.findViewById(R.id.edit_reset_deposit_pwd_confirm);


        closeButton = (Button) rootView.findViewById(R.id.button_close);

        okButton = (Button) rootView.findViewById(R.id.button_ok);


        // Only the last field listens for the editor action, so finishing input there submits the
        // same way as pressing OK.
        resetDepositPwdConfirmEdit.setOnEditorActionListener(this);


        closeButton.setOnClickListener(this);

        okButton.setOnClickListener(this);


        this.context = getContext();


        ServiceUtils serviceUtils = ServiceUtils.getInstance();

        staffService = serviceUtils.getService(StaffService.class);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        return builder.create();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the event unconsumed, so the framework can still apply its
        // default handling after the request is started.
        if (UiUtils.isEditActionDone(actionId, event)) {
            requestResetDepositPassword();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the cached buttons; any other view is ignored.
        if (v == closeButton) {
            close();
        }
        else if (v == okButton) {
            requestResetDepositPassword();
        }
    }

    /**
     * Closes the dialog.
     */
    private void close() {
        // Hides the soft keyboard opened by the fields first, so it does not remain on screen once
        // the dialog is gone.
        UiUtils.hideKeyboard(getBaseActivity());
        dismiss();
    }

    /**
     * send RESET DEPOSIT PASSWORD request to staffService
     */
    private void requestResetDepositPassword() {
        TokenInfo session = getSession();
        // Without a session nothing is sent and no message is shown.
        if(session != null) {
            String token = session.getToken();
            int staffNo = session.getNo();
            String pwd = pwdEdit.getText().toString();
            String depositPwd = depositPwdEdit.getText().toString();
            String resetDepositPwd = resetDepositPwdEdit.getText().toString();
            String resetDepositPwdConfirm = resetDepositPwdConfirmEdit.getText().toString();


            // The checks run in order and the first one that fails shows its message and returns
            // before any request. This one rejects an account password identical to the current
            // deposit password.
            if (pwd.equals(depositPwd)) {
                String message = getString(R.string.reset_deposit_password_real_password_same);
                ServiceCallback.toastCallback(getContext(), false, message, null);
                return;
            }

            //비밀 번호 확인 에러
            if(!resetDepositPwd.equals(resetDepositPwdConfirm)) {
                String message = getString(R.string.reset_deposit_password_confirm_mismatch);
                ServiceCallback.toastCallback(getContext(), false, message, null);
                return;
            }

            //비밀 번호 자리수 에러
            if((resetDepositPwd.trim().length())<=7){
                // Reached when the trimmed new password has seven or fewer characters: "  abc1234
                // " trims to 7 and is rejected, while "abcd1234" has 8 and passes.
                String message = getString(R.string.reset_deposit_password_minimum_length);
                ServiceCallback.toastCallback(getContext(), false, message, null);
                return;
            }

            // Compares the account password with the trimmed new password; the request below still
            // carries the untrimmed value.
            if (pwd.equals(resetDepositPwd.trim())) {
                String message = getString(R.string.reset_deposit_password_real_change_password_same);
                ServiceCallback.toastCallback(getContext(), false, message, null);
                return;
            }

            // The form carries the session's staff number and three passwords; the confirmation
            // copy is used only for the local check.
            StaffDepositPasswordResetRequest.Form form = new StaffDepositPasswordResetRequest.Form();
            form.setNo(staffNo);
            form.setPwd(pwd);
            form.setDepositPwd(depositPwd);
            form.setResetDepositPwd(resetDepositPwd);

            StaffDepositPasswordResetRequest request = new StaffDepositPasswordResetRequest(token, form);
            Call<StaffDepositPasswordResetResponse> call = staffService.resetDepositPassword(request);
            // Only onSuccess is overridden, so every other outcome of the call is left to
            // ServiceCallback.
            call.enqueue(new ServiceCallback<StaffDepositPasswordResetResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(StaffDepositPasswordResetResponse response) {
                    Toast.makeText(ResetDepositPasswordDialogFragment.this.context, R.string.reset_deposit_password_success, Toast.LENGTH_SHORT).show();
                    ResetDepositPasswordDialogFragment.this.close();
                }
            });
        }
    }

}
