/*
 * Asks the signed-in staff member for their password and sends a device reset request for their
 * account. onCreateDialog inflates the layout, caches the password field and both buttons, wires
 * the listeners and fetches StaffService. It must run before either the OK button or the editor
 * action on the password field reaches requestResetDevice. On success a toast is shown and close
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
import kr.co.galvazo.app.common.packet.request.StaffDeviceResetRequest;
import kr.co.galvazo.app.common.packet.response.StaffDeviceResetResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * 장치 변경 확인용 Dialog Fragment
 */
public class ResetDeviceDialogFragment extends BaseDialogFragment implements TextView.OnEditorActionListener,
        View.OnClickListener {

    private Context context;

    private StaffService staffService;


    /**
     * The only input; its text is sent as typed, with no local length or emptiness check.
     */
    private EditText pwdEdit;


    private Button closeButton;

    private Button okButton;


    public static ResetDeviceDialogFragment newInstance() {
        ResetDeviceDialogFragment fragment = new ResetDeviceDialogFragment();

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View rootView = inflater.inflate(R.layout.dialog_reset_device, null);

        pwdEdit = (EditText) rootView.findViewById(R.id.edit_pwd);


        closeButton = (Button) rootView.findViewById(R.id.button_close);

        okButton = (Button) rootView.findViewById(R.id.button_ok);


        // Finishing input in the single field submits the request, the same as pressing OK.
        pwdEdit.setOnEditorActionListener(this);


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
        // Returning false leaves the event unconsumed, so default editor handling can still follow
        // the request.
        if (UiUtils.isEditActionDone(actionId, event)) {
            requestResetDevice();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            close();
        }
        else if (v == okButton) {
            requestResetDevice();
        }
    }

    /**
     * Closes the dialog.
     */
    private void close() {
        // The keyboard is hidden before dismiss so it does not outlive the dialog.
        UiUtils.hideKeyboard(getBaseActivity());
        dismiss();
    }

    /**
     * send RESET DEVICE request to staffService
     */
    private void requestResetDevice() {
        TokenInfo session = getSession();
        // With no session the method returns silently and nothing is sent.
        if(session != null) {
            String token = session.getToken();
            int staffNo = session.getNo();
            String pwd = pwdEdit.getText().toString();


            // The staff number comes from the session, not from the form, so only the current
            // account can be targeted.
            StaffDeviceResetRequest.Form form = new StaffDeviceResetRequest.Form();
            form.setNo(staffNo);
            form.setPwd(pwd);


            StaffDeviceResetRequest request = new StaffDeviceResetRequest(token, form);
            Call<StaffDeviceResetResponse> call = staffService.resetDevice(request);
            // Only onSuccess is overridden; any other result of the call is left to
            // ServiceCallback.
            call.enqueue(new ServiceCallback<StaffDeviceResetResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(StaffDeviceResetResponse response) {
                    // Uses the context captured in onCreateDialog, because the callback runs after
                    // the request completes.
                    Toast.makeText(ResetDeviceDialogFragment.this.context, R.string.reset_device_success, Toast.LENGTH_SHORT).show();
                    ResetDeviceDialogFragment.this.close();
                }
            });
        }
    }

}
