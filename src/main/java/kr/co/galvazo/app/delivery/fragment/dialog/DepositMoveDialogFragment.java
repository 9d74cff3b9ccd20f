/*
 * Moves deposit money from the signed-in staff member to a target company, staff member and shop
 * passed as arguments. onCreateDialog binds the views and services. onActivityCreated fills in the
 * balances supplied by the host listener. Each edit of the amount shows or hides OK. OK opens a
 * ConfirmDialogFragment tagged "deposit_move", and its positive callback sends the move request.
 * On success the dialog shows a toast, optionally notifies the target shop with a message, and
 * closes.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.DepositService;
import kr.co.galvazo.app.common.api.service.MessageService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.NumberFormatWatcher;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.DepositMoveRequest;
import kr.co.galvazo.app.common.packet.request.MessageSendRequest;
import kr.co.galvazo.app.common.packet.response.DepositMoveResponse;
import kr.co.galvazo.app.common.packet.response.MessageSendResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

public class DepositMoveDialogFragment extends BaseDialogFragment implements View.OnClickListener, TextWatcher,
        ConfirmDialogFragment.ConfirmDialogListener {
    /**
     * Argument keys read back in onCreateDialog and requestDepositMove.
     */
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_COMPANY_NO = "ARG_COMPANY_NO";
    public static final String ARG_STAFF_NO = "ARG_STAFF_NO";
    public static final String ARG_SHOP_NO = "ARG_SHOP_NO";
    private Context context;
    private DepositService depositSerivce;
    private MessageService messageService;
    /**
     * Held only in a field, not in the arguments Bundle, and read by responseStaff.
     */
    private DepositMoveDialogListener listener;
    private TextView titleText;
    private TextView depositTotalPriceText;
    private TextView depositReadyOutPriceText;
    private TextView depositReadyOutFeeText;
    private TextView minDepositPriceText;
    private EditText priceEdit;
    private EditText depositPwdEdit;
    private Button cancelButton;
    private Button okButton;

    /**
     * Stores title and target numbers in the arguments. A shopNo of 0 means no shop message is
     * sent after a successful move.
     */
    public static DepositMoveDialogFragment newInstance(String title, int companyNo, int staffNo, int shopNo, @NonNull DepositMoveDialogListener listener) {
        DepositMoveDialogFragment fragment = new DepositMoveDialogFragment();
        fragment.listener = listener;

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_COMPANY_NO, companyNo);
        args.putInt(ARG_STAFF_NO, staffNo);
        args.putInt(ARG_SHOP_NO, shopNo);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Views are bound before the title is set because titleText is assigned in createRootView.
     * Touching outside the dialog does not dismiss it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_deposit_move, null);
        createRootView(rootView);
        String title = getArguments().getString(ARG_TITLE);
        titleText.setText(title);

        context = getContext();
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        depositSerivce = serviceUtils.getService(DepositService.class);
        messageService = serviceUtils.getService(MessageService.class);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(this);

        return dialog;
    }

    /**
     * Only on a fresh creation are the balances loaded from the listener and OK initialised from
     * the amount field. A restored instance does neither.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            responseStaff();
            updateControls();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            close();
        } else if (v == okButton) {
            confirmDepositMove();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit of the amount re-evaluates whether OK is shown.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateControls();
    }

    /**
     * Acts only on a positive answer whose data matches the "deposit_move" tag set in
     * confirmDepositMove. Any other tag or a cancel leaves the dialog open and unchanged.
     */
    @Override
    public void onConfirmDialogCallback(boolean isOk, String data) {
        if (!(isOk)) {
            return;
        }
        String deposit_move = "deposit_move";
        if (deposit_move.equals(data)) {
            requestDepositMove();
        }
    }

    /**
     * Besides binding views, this attaches this class as a text watcher on the amount field and as
     * the click handler for both buttons.
     */
    private void createRootView(View rootView) {
        titleText = rootView.findViewById(R.id.text_title);
        depositTotalPriceText = rootView.findViewById(R.id.text_deposit_total_price);
        depositReadyOutPriceText = rootView.findViewById(R.id.text_deposit_ready_out_price);
        depositReadyOutFeeText = rootView.findViewById(R.id.text_deposit_ready_out_fee);
        minDepositPriceText = rootView.findViewById(R.id.text_min_deposit_price);
        priceEdit = rootView.findViewById(R.id.edit_price);
        depositPwdEdit = rootView.findViewById(R.id.edit_deposit_pwd);
        cancelButton = rootView.findViewById(R.id.button_cancel);
        okButton = rootView.findViewById(R.id.button_ok);
        priceEdit.addTextChangedListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        NumberFormatWatcher.of(priceEdit);
    }

    /**
     * OK is visible only when the parsed amount is above zero. An amount of 0 hides it, and so
     * does any negative number.
     */
    private void updateControls() {
        double movePrice = FormatUtils.string2double(priceEdit.getText().toString());
        okButton.setVisibility(movePrice > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The confirm dialog uses the child fragment manager and carries "deposit_move" as its data,
     * which onConfirmDialogCallback checks. The keyboard is hidden so it does not cover the
     * confirmation.
     */
    private void confirmDepositMove() {
        String data = "deposit_move";
        String title = getString(R.string.notify);
        String message = getString(R.string.deposit_move_confirm);
        String no = getString(R.string.close);
        String yes = getString(R.string.deposit_move);
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, this);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
        UiUtils.hideKeyboard(getBaseActivity());
    }

    /**
     * The amount and password are read again at send time, not at confirmation. With no session
     * nothing is sent and the dialog stays open. The sender is the session's staff number, and the
     * receiver comes from the arguments.
     */
    private void requestDepositMove() {
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            int fromStaffNo = session.getNo();
            int toCompanyNo = getArguments().getInt(ARG_COMPANY_NO);
            int toStaffNo = getArguments().getInt(ARG_STAFF_NO);
            int toShopNo = getArguments().getInt(ARG_SHOP_NO);
            double price = FormatUtils.string2double(priceEdit.getText().toString());
            String depositPwd = depositPwdEdit.getText().toString();

            DepositMoveRequest.Form form = new DepositMoveRequest.Form();
            form.setFromStaffNo(fromStaffNo);
            form.setToCompanyNo(toCompanyNo);
            form.setToStaffNo(toStaffNo);
            form.setToShopNo(toShopNo);
            form.setPrice(price);
            form.setDepositPwd(depositPwd);

            DepositMoveRequest request = new DepositMoveRequest(token, form);
            Call<DepositMoveResponse> call = depositSerivce.move(request);
            // toShopNo and price are captured by the callback. On success the shop message is
            // queued before close() dismisses the dialog, so it does not wait for the message
            // result.
            call.enqueue(new ServiceCallback<DepositMoveResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(DepositMoveResponse response) {
                    Toast.makeText(DepositMoveDialogFragment.this.context, R.string.deposit_move_success, Toast.LENGTH_SHORT).show();
                    if (toShopNo != 0) {
                        requestMessageSend(toShopNo, price);
                    }
                    close();
                }
            });
        }
    }

    /**
     * Builds a Korean notice from the current staff name and the amount formatted by
     * CodeUtils.price, then sends it to a single shop. The success callback does nothing, so the
     * sender gets no feedback about the message.
     */
    private void requestMessageSend(int shopNo, double price) {
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            StaffSummaryDto staff = AppController.getInstance().getStaff();
            String name = staff.getName();
            String won = CodeUtils.price(price);
            String message = String.format("%s %s %s %s", name, "님 께서 ", won, "을 이관했습니다.");
            if (!TextUtils.isEmpty(message)) {
                MessageSendRequest.Form form = new MessageSendRequest.Form();
                form.setMessage(message);
                form.setShopNos(new int[]{shopNo});
                MessageSendRequest request = new MessageSendRequest(token, form);
                Call<MessageSendResponse> call = messageService.send(request);
                call.enqueue(new ServiceCallback<MessageSendResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(MessageSendResponse response) {

                    }
                });
            }
        }
    }

    /**
     * The host supplies the staff record. If it returns null, the balance and minimum-price texts
     * keep their layout defaults.
     */
    private void responseStaff() {
        StaffDetailDto staff = listener.onDepositMoveDialogRequestStaff();
        if (staff != null) {
            responseDepositChange(staff.getDeposit());
            String minDepositPrice = CodeUtils.price(staff.getSetting().getMinDepositPrice());
            minDepositPriceText.setText(minDepositPrice);
        }
    }

    /**
     * Shows the total, pending-withdrawal amount and pending-withdrawal fee from the deposit, each
     * formatted by CodeUtils.price.
     */
    private void responseDepositChange(DepositDto deposit) {
        String depositTotalPrice = CodeUtils.price(deposit.getTotalPrice());
        String depositReadyOutPrice = CodeUtils.price(deposit.getReadyOutPrice());
        String depositReadyOutFee = CodeUtils.price(deposit.getReadyOutFee());
        depositTotalPriceText.setText(depositTotalPrice);
        depositReadyOutPriceText.setText(depositReadyOutPrice);
        depositReadyOutFeeText.setText(depositReadyOutFee);
    }

    /**
     * Hides the keyboard before dismissing so it does not stay open over the host screen.
     */
    private void close() {
        UiUtils.hideKeyboard(getBaseActivity());
        dismiss();
    }

    public enum EditMode {
        Send, Custom
    }

    /**
     * Implemented by the host to provide the staff record whose deposit and setting fill the
     * balance fields.
     */
    public interface DepositMoveDialogListener {
        StaffDetailDto onDepositMoveDialogRequestStaff();
    }

}
