/*
 * Shows a dialog for editing a staff member's payout bank details: a bank spinner, the account
 * number, the account owner and a deposit password. After the dialog is built, the listener
 * supplies the current StaffDetailDto, which pre-fills the spinner and the account fields.
 * Pressing OK sends a StaffEditRequest through StaffService and closes the dialog once the request
 * succeeds. The spinner rows and the request both index BankType.BANK_CODES, so spinner positions
 * and bank codes must stay in the same order.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.domain.BankType;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.StaffEditRequest;
import kr.co.galvazo.app.common.packet.response.StaffEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

public class EditBankDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * The listener is kept only in a field, not in the arguments Bundle, and onActivityCreated
     * reads it later.
     */
    public static EditBankDialogFragment newInstance(@NonNull EditBankDialogListener listener) {
        EditBankDialogFragment f = new EditBankDialogFragment();
        f.listener = listener;

        return(f);
    }

    /**
     * Set in onCreateDialog and used by makeBankSpinner and by the request callback.
     */
    private Context context;
    private EditBankDialogListener listener;
    private StaffService staffService;

    private Spinner outBankSpin;
    private EditText outBankAccountNoEdit;
    private EditText outBankAccountOwnerEdit;
    private EditText depositPwdEdit;
    private Button closeButton;
    private Button okButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_bank, null);
        createRootView(rootView);

        // This must be set before makeBankSpinner runs, because that method uses it for the bank
        // names and the adapter.
        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        staffService = serviceUtils.getService(StaffService.class);

        // This needs both the spinner found by createRootView and the context set above.
        makeBankSpinner();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        return(builder.create());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fields are pre-filled only when the dialog is first created. On a restore this step
        // is skipped, so the values are not read from the listener again.
        if (savedInstanceState == null) {
            StaffDetailDto staff = listener.onEditBankDialogRequestStaff();
            responseStaff(staff);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            close();
        } else if (v == okButton) {
            requestBankEdit();
        }
    }

    private void createRootView(View rootView) {
        outBankSpin = rootView.findViewById(R.id.spin_out_bank);
        outBankAccountNoEdit = rootView.findViewById(R.id.edit_out_bank_account_no);
        outBankAccountOwnerEdit = rootView.findViewById(R.id.edit_out_bank_account_owner);
        depositPwdEdit = rootView.findViewById(R.id.edit_deposit_pwd);
        closeButton = rootView.findViewById(R.id.button_cancel);
        okButton = rootView.findViewById(R.id.button_ok);

        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void makeBankSpinner() {
        List<String> bankNames = new ArrayList<>();
        // Names are added in BANK_CODES order, so spinner row i shows the name of BANK_CODES[i].
        // responseStaff and requestBankEdit both rely on this order.
        for (String bankCode : BankType.BANK_CODES) {
            CharSequence bankName = CodeUtils.getBankName(context, bankCode);
            bankNames.add(bankName.toString());
        }

        ArrayAdapter deviceKindAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, bankNames);
        deviceKindAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        outBankSpin.setAdapter(deviceKindAdapter);
    }

    public void responseStaff(StaffDetailDto staff) {
        String bankCode = staff.getBankCode();
        // Looks up the staff member's code in BANK_CODES. For example, a code that is the third
        // entry gives index 2 and selects the third row. A code that is not in the list gives -1
        // and leaves the spinner as it is.
        int bankIndex = Arrays.asList(BankType.BANK_CODES).indexOf(bankCode);
        if (bankIndex >= 0) {
            // Passing false turns off the selection animation.
            outBankSpin.setSelection(bankIndex, false);
        }

        outBankAccountNoEdit.setText(staff.getBankAccountNo());
        outBankAccountOwnerEdit.setText(staff.getBankAccountOwner());
    }

    private void requestBankEdit() {
        TokenInfo session = getSession();
        // Without a session nothing is sent, and the dialog stays open.
        if (session != null) {
            String token = session.getToken();
            // Maps the selected row back to its code through the shared order of BANK_CODES.
            String bankCode = BankType.BANK_CODES[outBankSpin.getSelectedItemPosition()];
            String accountNo = outBankAccountNoEdit.getText().toString();
            String accountOwner = outBankAccountOwnerEdit.getText().toString();
            // The deposit password is only read here; responseStaff never pre-fills it.
            String depositPwd = depositPwdEdit.getText().toString();

            StaffEditRequest.Form form = new StaffEditRequest.Form();
            // The staff number comes from the session, not from the StaffDetailDto used for
            // pre-filling.
            form.setNo(session.getNo());
            form.setBankCode(bankCode);
            form.setBankAccountNo(accountNo);
            form.setBankAccountOwner(accountOwner);
            form.setDepositPwd(depositPwd);

            StaffEditRequest request = new StaffEditRequest(token, form);
            Call<StaffEditResponse> call = staffService.edit(request);
            // The dialog closes only when onSuccess runs. Any other outcome is handled by
            // ServiceCallback, and the dialog stays open.
            call.enqueue(new ServiceCallback<StaffEditResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(StaffEditResponse response) {
                    close();
                }
            });
        }
    }

    private void close() {
        // Hides the keyboard before dismissing, because one of the edit fields may still have
        // focus.
        UiUtils.hideKeyboard(getBaseActivity());
        dismiss();
    }

    /**
     * Implemented by the host. It is asked once, when the dialog is first created, for the staff
     * details that pre-fill the fields.
     */
    public interface EditBankDialogListener {
        StaffDetailDto onEditBankDialogRequestStaff();
    }
}
