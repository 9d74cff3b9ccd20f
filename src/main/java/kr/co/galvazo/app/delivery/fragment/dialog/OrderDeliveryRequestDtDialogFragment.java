/*
 * Shows a full-screen dialog that sets an order's delivery request time as a number of minutes
 * after its pickup request time, and sends that time to the server as an order edit. newInstance
 * puts the order in the arguments and keeps the listener in a field. onCreateDialog reads the
 * order back, finds a listener if none was given, gets the order service and binds the views.
 * Pressing OK builds and sends the edit. Only after a successful response is the listener told and
 * the dialog closed.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.EnvironmentUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.OrderEditRequest;
import kr.co.galvazo.app.common.packet.response.OrderEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

public class OrderDeliveryRequestDtDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Context context;

    private TextView currentTimeHeader;

    private TextView currentTimeText;

    private EditText deliveryRequestDtEdit;

    private Button closeButton;

    private Button okButton;

    /**
     * Set directly by newInstance; when still null at dialog creation it falls back to the parent
     * fragment, then the activity, and may stay null if neither implements the interface.
     */
    private OrderDeliveryRequestDtDialogListener listener;

    private OrderService orderService;

    private OrderSummaryDto order;

    /**
     * Carries no data; it only signals that the edit succeeded.
     */
    public interface OrderDeliveryRequestDtDialogListener {
        void orderDeliveryRequestDtResult();

    }

    private static final String ARG_ORDER = "ARG_ORDER";

    /**
     * The order goes into the arguments bundle so it survives recreation of the fragment, while
     * the listener is held only in a field.
     */
    public static OrderDeliveryRequestDtDialogFragment newInstance(OrderSummaryDto order,
                                                                   @NonNull OrderDeliveryRequestDtDialogListener listener) {
        Bundle args = new Bundle();
        OrderDeliveryRequestDtDialogFragment fragment = new OrderDeliveryRequestDtDialogFragment();
        args.putSerializable(ARG_ORDER, order);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_order_delivery_request_dt, null);
        context = getContext();
        order = (OrderSummaryDto) getArguments().getSerializable(ARG_ORDER);
        // Lookup order is parent fragment first, then the hosting activity.
        if (listener == null) {
            if (getParentFragment() instanceof OrderDeliveryRequestDtDialogListener) {
                listener = (OrderDeliveryRequestDtDialogListener) getParentFragment();
            } else if (getActivity() instanceof OrderDeliveryRequestDtDialogListener) {
                listener = (OrderDeliveryRequestDtDialogListener) getActivity();
            }
        }

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        orderService = serviceUtils.getService(OrderService.class);

        rootView(view);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();

        } else if (v == okButton) {
            requestOrderEdit();
        }
    }

    /**
     * Does nothing when there is no session; the edit carries only the order number, the new
     * delivery time and the device id.
     */
    private void requestOrderEdit() {
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();

            OrderEditRequest.Form form = new OrderEditRequest.Form();
            form.setNo(order.getNo());

            long pickupRequest = order.getPickupRequestDt().getTime();
            // Converts the typed minutes to milliseconds: "30" gives 30 * 60 * 1000 = 1,800,000
            // ms, so a 14:00 pickup request becomes a 14:30 delivery request.
            long period = FormatUtils.string2int(deliveryRequestDtEdit.getText().toString()) * 60 * 1000;

            Date d = new Date(pickupRequest + period);

            form.setDeliveryRequestDt(d);

            String deviceId = EnvironmentUtils.getDeviceId(context);
            form.setDeviceId(deviceId);

            OrderEditRequest request = new OrderEditRequest(token, form);

            Call<OrderEditResponse> call = orderService.edit(request);

            // The toast, the listener call and dismiss happen only on success; other outcomes go
            // to ServiceCallback's default handling and the dialog stays open.
            call.enqueue(new ServiceCallback<OrderEditResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderEditResponse response) {
                    Toast.makeText(context, "수정되었습니다.", Toast.LENGTH_SHORT).show();
                    listener.orderDeliveryRequestDtResult();
                    dismiss();
                }
            });
        }
    }

    private void rootView(View view) {
        currentTimeHeader = (TextView) view.findViewById(R.id.header_current_time);
        currentTimeText = (TextView) view.findViewById(R.id.text_current_time);
        deliveryRequestDtEdit = (EditText) view.findViewById(R.id.edit_delivery_request_dt);
        // Starts at 0, so pressing OK without editing sends the pickup request time itself as the
        // delivery time.
        deliveryRequestDtEdit.setText("0");
        closeButton = (Button) view.findViewById(R.id.button_close);
        okButton = (Button) view.findViewById(R.id.button_ok);

        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // The pickup request time is shown as the base that the entered minutes are added to.
        String pickupRequestDt = DateUtils.formatDatetime(order.getPickupRequestDt());
        currentTimeText.setText(pickupRequestDt);
        currentTimeHeader.setText(context.getString(R.string.kidari_delivery_requestDt_));

    }
}
