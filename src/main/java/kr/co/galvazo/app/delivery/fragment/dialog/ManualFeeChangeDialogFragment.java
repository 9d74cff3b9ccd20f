/*
 * Shows a dialog that lets the user replace an order's manual fee and sends the new amount to the
 * server. The factory puts the order and title straight into fields and retains the instance.
 * onCreateDialog inflates the layout, gets the order service and wires the views, filling the
 * current fee into a label and the input. OK reads the input, rejects zero, and posts an edit
 * request with the fee, the order number and the device id; the dialog closes only when that call
 * succeeds, while Close dismisses it at once.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.EnvironmentUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.OrderEditRequest;
import kr.co.galvazo.app.common.packet.response.OrderEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

public class ManualFeeChangeDialogFragment extends BaseDialogFragment implements View.OnClickListener  {

    private Context context;
    private OrderService orderService;
    private OrderSummaryDto order;
    private String title;
    private TextView manualFeeTitleText;
    private TextView manualFeeTitleText2;
    private TextView manualFeeText;
    private EditText manualFeeEdit;
    private Button closeButton;
    private Button okButton;

    public ManualFeeChangeDialogFragment() {

    }

    /**
     * The order and title live only in fields, not in the empty arguments bundle, so they outlast
     * a configuration change only because the instance is retained. The title must be non-null
     * because rootView calls isEmpty on it.
     */
    public static ManualFeeChangeDialogFragment newInstance(OrderSummaryDto order, String title) {
        Bundle args = new Bundle();
        ManualFeeChangeDialogFragment fragment = new ManualFeeChangeDialogFragment();
        fragment.order = order;
        fragment.title = title;
        fragment.setRetainInstance(true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_manualfee_change, null);

        this.context = getContext();
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        this.orderService = serviceUtils.getService(OrderService.class);

        rootView(rootView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.DialogTheme);
        builder.setView(rootView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // With a retained instance, clearing the dismiss message keeps the dialog from being
            // dismissed when its view is torn down during a configuration change.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            dismiss();
        } else if (view == okButton) {
            requestOrderDelayEdit();
        }
    }

    private void requestOrderDelayEdit() {
        // Without a session token nothing is sent and no message is shown.
        TokenInfo token = getSession();
        if (token != null) {
            String tokenKey = token.getToken();

            // Zero is refused before any request: an input parsed as 0 shows a toast and returns,
            // while 4000 goes on to build the form.
            double manualFee = FormatUtils.string2double(manualFeeEdit.getText().toString());
            if (manualFee == 0f) {
                Toast.makeText(context,"제안금액은 0일 수 없습니다.",Toast.LENGTH_SHORT).show();
                return;
            }

            OrderEditRequest.Form form = new OrderEditRequest.Form();
            form.setManualFee(manualFee);
            form.setNo(order.getNo());

            String deviceId = EnvironmentUtils.getDeviceId(context);
            form.setDeviceId(deviceId);

            OrderEditRequest request = new OrderEditRequest(tokenKey, form);
            Call<OrderEditResponse> call = orderService.edit(request);
            // On failure the dialog stays open, since only onSuccess dismisses it, so the user can
            // change the amount and press OK again.
            call.enqueue(new ServiceCallback<OrderEditResponse>(context,getBaseActivity()) {
                @Override
                public void onSuccess(OrderEditResponse response) {
                    dismiss();
                }
            });
        }
    }

    private void rootView(View rootView) {
        manualFeeTitleText = rootView.findViewById(R.id.text_manual_fee_title);
        manualFeeTitleText2 = rootView.findViewById(R.id.text_manual_fee_title2);
        manualFeeText = rootView.findViewById(R.id.text_manual_fee);
        manualFeeEdit = rootView.findViewById(R.id.edit_manual_fee);
        closeButton = rootView.findViewById(R.id.button_close);
        okButton = rootView.findViewById(R.id.button_ok);

        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        String priceDesc = CodeUtils.price(order.getManualFee());
        manualFeeText.setText(priceDesc);
        // The input is prefilled with the fee truncated to an int, so a stored 3500.7 appears as
        // 3500, while the label gets CodeUtils.price's text for the unrounded value.
        manualFeeEdit.setText(((int)order.getManualFee()) + "");

        // An empty title leaves the layout's own title texts in place; a non-empty one replaces
        // both.
        if (!title.isEmpty()) {
            manualFeeTitleText.setText(title);
            manualFeeTitleText2.setText(title);
        }
    }
}
