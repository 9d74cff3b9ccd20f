/*
 * Shows a dialog that sends a password change request for the staff member in the session token.
 * The user either re-submits the current password as the new one, or types a new password twice.
 * Both paths build a StaffPasswordResetRequest from the TokenInfo stored in the arguments bundle
 * by newInstance and enqueue it on StaffService, with the shared ServiceCallbackListener handed to
 * each callback. On success the keep-current path notifies the ModifyPasswordDialogListener, the
 * change path clears the pwdChange preference, and both dismiss. onCreateDialog must run first,
 * since it binds the views and obtains the session and service that the request methods use.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.StaffPasswordResetRequest;
import kr.co.galvazo.app.common.packet.response.StaffPasswordResetResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

public class ModifyPasswordDialogFragment extends BaseDialogFragment implements TextView.OnEditorActionListener, View.OnClickListener {

    private StaffService staffService;

    private TokenInfo session;

    /**
     * Passed straight into each ServiceCallback; it lives only in this field, not in the arguments
     * bundle, so it is set only when the fragment is built through newInstance.
     */
    private ServiceCallback.ServiceCallbackListener serviceCallbackListener;

    private EditText pwdEdit;
    private EditText resetPwdEdit;
    private EditText resetPwdConfirmEdit;

    private Button continueButton;
    private Button resetButton;

    private Context context;

    /**
     * Comes from newInstance, or, if that left it null, from a host activity that implements the
     * interface; otherwise it stays null, which the keep-current success path checks before
     * calling it.
     */
    private ModifyPasswordDialogListener listener;

    private static final String ARG_SESSION = "ARG_SESSION";

    /**
     * The session goes into the arguments bundle as a Serializable, while both listeners are
     * assigned directly to fields of the new fragment.
     */
    public static ModifyPasswordDialogFragment newInstance(ServiceCallback.ServiceCallbackListener serviceCallbackListener,
                                                           TokenInfo session, ModifyPasswordDialogListener listener) {

        Bundle args = new Bundle();
        ModifyPasswordDialogFragment fragment = new ModifyPasswordDialogFragment();
        fragment.serviceCallbackListener = serviceCallbackListener;
        args.putSerializable(ARG_SESSION, session);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog builder attaches the view through
        // setView.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_modify_password, null);

        pwdEdit = rootView.findViewById(R.id.edit_pwd);
        resetPwdEdit = rootView.findViewById(R.id.edit_reset_pwd);
        resetPwdConfirmEdit = rootView.findViewById(R.id.edit_reset_pwd_confirm);
        continueButton = rootView.findViewById(R.id.button_continue);
        resetButton = rootView.findViewById(R.id.button_reset);

        // Only the confirmation field reacts to the keyboard action, so finishing input there
        // submits the change path exactly as the reset button does.
        resetPwdConfirmEdit.setOnEditorActionListener(this);
        continueButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        context = getContext();
        session = (TokenInfo) getArguments().getSerializable(ARG_SESSION);
        if (listener == null && getActivity() instanceof ModifyPasswordDialogListener) {
            listener = (ModifyPasswordDialogListener) getActivity();
        }

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        staffService = serviceUtils.getService(StaffService.class);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setCancelable(false);
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (UiUtils.isEditActionDone(actionId, event)) {
            requestResetPassword();
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the request is sent.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by reference; any other view is ignored.
        if(v == continueButton){
            // 비밀번호 변경없이 계속 사용하기
            String pwd = pwdEdit.getText().toString();
            requestResetPassword(pwd);

        }else if(v == resetButton){
            // 비밀번호 변경하기
            requestResetPassword();
        }
    }

    /**
     * Keep-current path: the entered password is sent as both pwd and resetPwd, so the request
     * sets it to itself. An empty field sends nothing; it shows a toast, focuses the field and
     * toggles the soft keyboard instead.
     */
    private void requestResetPassword(String pwd){
        // Without a session there is no token or staff number to send, so the method returns
        // silently and the dialog stays open.
        if(session == null){
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(context, context.getString(R.string.require_now_password), Toast.LENGTH_SHORT).show();
            pwdEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        } else {
            String token = session.getToken();
            int staffNo = session.getNo();

            StaffPasswordResetRequest.Form form = new StaffPasswordResetRequest.Form();
            form.setNo(staffNo);
            form.setPwd(pwd);
            form.setResetPwd(pwd);

            StaffPasswordResetRequest dto = new StaffPasswordResetRequest(token, form);

            Call<StaffPasswordResetResponse> call = staffService.resetPassword(dto);
            // Only success is overridden here; other outcomes go to the ServiceCallback base,
            // which was given the listener from newInstance.
            call.enqueue(new ServiceCallback<StaffPasswordResetResponse>(context, serviceCallbackListener) {
                @Override
                public void onSuccess(StaffPasswordResetResponse response) {
                    Toast.makeText(context, R.string.reset_password_success, Toast.LENGTH_SHORT).show();

                    // 계속 사용하기 버튼을 눌렀으면 콜백 반응을 한다.
                    if(listener != null){
                        listener.continueUsingPassword();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Change path: sends the current password with the new one, but only when the new password
     * equals its confirmation; two equal empty strings also pass this check.
     */
    private void requestResetPassword() {
        if(session == null){
            return;
        }

        String token = session.getToken();
        int staffNo = session.getNo();
        String pwd = pwdEdit.getText().toString();
        String resetPwd = resetPwdEdit.getText().toString();
        String resetPwdConfirm = resetPwdConfirmEdit.getText().toString();

        // A mismatch, for example "abcd" against "abce", shows a failure toast through
        // ServiceCallback.toastCallback and leaves the dialog open for another try.
        if(!resetPwd.equals(resetPwdConfirm)){
            String message = getString(R.string.reset_password_confirm_mismatch);
            ServiceCallback.toastCallback(getContext(), false, message, null);
        }else {
            StaffPasswordResetRequest.Form form = new StaffPasswordResetRequest.Form();
            form.setNo(staffNo);
            form.setPwd(pwd);
            form.setResetPwd(resetPwd);

            StaffPasswordResetRequest dto = new StaffPasswordResetRequest(token, form);

            Call<StaffPasswordResetResponse> call = staffService.resetPassword(dto);
            call.enqueue(new ServiceCallback<StaffPasswordResetResponse>(context, serviceCallbackListener) {
                @Override
                public void onSuccess(StaffPasswordResetResponse response) {
                    Toast.makeText(context, R.string.reset_password_success, Toast.LENGTH_SHORT).show();
                    // Sets the stored pwdChange flag to false; the keep-current path leaves that
                    // flag unchanged.
                    PreferenceHelper.getInstance(context).setPwdChange(false);
                    dismiss();
                }
            });
        }
    }

    /**
     * Implemented by the caller or the host activity to learn that the current password was
     * re-submitted successfully.
     */
    public interface ModifyPasswordDialogListener{
        void continueUsingPassword();
    }

}
