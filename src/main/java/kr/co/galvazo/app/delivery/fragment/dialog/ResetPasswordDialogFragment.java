/*
 * Lets the signed-in staff member change their login password by entering the current one and a
 * new one twice. onCreateDialog inflates the layout, caches the input fields and buttons, wires
 * the listeners and fetches StaffService. It must run before either the OK button or the editor
 * action on the confirm field triggers requestResetPassword. requestResetPassword checks that the
 * two new-password entries match, then sends the session's staff number with the current and new
 * passwords. A successful response shows a toast and closes the dialog.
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
import kr.co.galvazo.app.common.packet.request.StaffPasswordResetRequest;
import kr.co.galvazo.app.common.packet.response.StaffPasswordResetResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * 비밀번호 변경 확인용 Dialog Fragment
 */
public class ResetPasswordDialogFragment extends BaseDialogFragment implements TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Captured in onCreateDialog so the asynchronous success callback can show its toast.
     */
    private Context context;

    /**
     * Null until onCreateDialog fetches it from the ServiceUtils singleton.
     */
    private StaffService staffService;


    private EditText userIdEdit;

    private EditText pwdEdit;

    private EditText resetPwdEdit;

    private EditText resetPwdConfirmEdit;


    private Button closeButton;

    private Button okButton;


    /**
     * No arguments are set, so the dialog opens with empty fields.
     */
    public static ResetPasswordDialogFragment newInstance() {
        ResetPasswordDialogFragment fragment = new ResetPasswordDialogFragment();

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View rootView = inflater.inflate(R.layout.dialog_reset_password, null);

        userIdEdit = (EditText) rootView.findViewById(R.id.edit_id);

        pwdEdit = (EditText) rootView.findViewById(R.id.edit_pwd);

        resetPwdEdit = (EditText) rootView.findViewById(R.id.edit_reset_pwd);

        resetPwdConfirmEdit = (EditText) rootView.findViewById(R.id.edit_reset_pwd_confirm);


        closeButton = (Button) rootView.findViewById(R.id.button_close);

        okButton = (Button) rootView.findViewById(R.id.button_ok);


        // Only the confirm field submits on the editor action, so the earlier fields can be filled
        // without sending early.
        resetPwdConfirmEdit.setOnEditorActionListener(this);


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
        // The return value is false, so the event is not consumed and default editor handling can
        // still run.
        if (UiUtils.isEditActionDone(actionId, event)) {
            requestResetPassword();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            close();
        }
        else if (v == okButton) {
            requestResetPassword();
        }
    }

    /**
     * Closes the dialog.
     */
    private void close() {
        // The keyboard opened by the fields is hidden before dismissing, so it does not stay on
        // screen.
        UiUtils.hideKeyboard(getBaseActivity());
        dismiss();
    }

    /**
     * send RESET PASSWORD request to staffService
     */
    private void requestResetPassword() {
        TokenInfo session = getSession();
        // Without a session nothing happens and no message is shown.
        if(session != null) {
            String token = session.getToken();
            int staffNo = session.getNo();
            String pwd = pwdEdit.getText().toString();
            String resetPwd = resetPwdEdit.getText().toString();
            String resetPwdConfirm = resetPwdConfirmEdit.getText().toString();


            // The only local check is an exact match of the two entries: "abc123" against "abc123
            // " fails because of the trailing space. There is no length rule here.
            if(!resetPwd.equals(resetPwdConfirm)) {
                String message = getString(R.string.reset_password_confirm_mismatch);
                ServiceCallback.toastCallback(getContext(), false, message, null);
                return;
            }


            // Only the current and new passwords are sent; the confirmation copy stays local.
            StaffPasswordResetRequest.Form form = new StaffPasswordResetRequest.Form();
            form.setNo(staffNo);
            form.setPwd(pwd);
            form.setResetPwd(resetPwd);

            StaffPasswordResetRequest request = new StaffPasswordResetRequest(token, form);
            Call<StaffPasswordResetResponse> call = staffService.resetPassword(request);
            // Only onSuccess is overridden, so other outcomes of the call are handled inside
            // ServiceCallback.
            call.enqueue(new ServiceCallback<StaffPasswordResetResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(StaffPasswordResetResponse response) {
                    Toast.makeText(ResetPasswordDialogFragment.this.context, R.string.reset_password_success, Toast.LENGTH_SHORT).show();
                    ResetPasswordDialogFragment.this.close();
                }
            });
        }
    }

}
