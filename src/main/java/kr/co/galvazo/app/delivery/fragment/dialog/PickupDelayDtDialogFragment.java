/*
 * Lets the user enter a pickup delay in minutes for one order and sends it to the order service in
 * seconds. newInstance puts the order in the arguments bundle and keeps the listener in a field.
 * onCreateDialog reads both back, gets the service and binds the views. The OK button sends a
 * one-order delay request with the session token. On success it notifies the listener and closes
 * the dialog, while the close button only dismisses.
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

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.OrderDelayEditRequest;
import kr.co.galvazo.app.common.packet.response.OrderDelayEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * 상점 픽업지연시간 설정 다이얼로그
 */
public class PickupDelayDtDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    // 리스너
    private PickupDelayDtDialogListener listener;

    /**
     * Read from the arguments in onCreateDialog, and both rootView and requestOrderDelayEdit
     * dereference it, so it must be set before either runs.
     */
    private OrderSummaryDto order;

    // 컨텍스트
    private Context context;

    // 오더 서비스
    private OrderService orderService;

    // 텍스트: 픽업완료(요청)시간
    private TextView pickupRequestDtText;
    // 에딧텍스트: 지연될 시간(분)
    private EditText delaySecondsEdit;
    // 버튼: 다이얼로그 닫기 버튼
    private Button closeButton;
    // 버튼: 픽업지연시간 확인 버튼
    private Button okButton;

    private static final String ARG_ORDER = "ARG_ORDER";

    /**
     * The listener lives only in a field, not in the bundle, so it is gone after the system
     * recreates the fragment; onCreateDialog then looks it up again.
     */
    public static PickupDelayDtDialogFragment newInstance(@NonNull PickupDelayDtDialogListener listener, OrderSummaryDto order) {
        Bundle args = new Bundle();
        PickupDelayDtDialogFragment fragment = new PickupDelayDtDialogFragment();
        fragment.listener = listener;
        args.putSerializable(ARG_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 다이얼로그 생성
     * @param savedInstanceState : 인스턴스 상태값
     * @return 다이얼로그
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pickup_delay_dt, null);

        context = getContext();
        order = (OrderSummaryDto) getArguments().getSerializable(ARG_ORDER);
        // After recreation the parent fragment is tried before the activity; if neither implements
        // the interface, listener stays null.
        if (listener == null) {
            if (getParentFragment() instanceof PickupDelayDtDialogListener) {
                listener = (PickupDelayDtDialogListener) getParentFragment();
            } else if (getActivity() instanceof PickupDelayDtDialogListener) {
                listener = (PickupDelayDtDialogListener) getActivity();
            }
        }

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        orderService = serviceUtils.getService(OrderService.class);

        // Must run after order is read above, because rootView formats the order's delay time into
        // the text view.
        rootView(view);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(view);

        return builder.create();
    }

    /**
     * 클릭 이벤트
     * @param v : 뷰
     */
    @Override
    public void onClick(View v) {
        // Compared by identity with the two buttons that rootView registered this fragment on.
        if (v == closeButton) {
            dismiss();
        } else if (v == okButton) {
            requestOrderDelayEdit();
        }
    }

    /**
     * 픽업지연시간 업데이트 요청
     */
    private void requestOrderDelayEdit() {
        TokenInfo session = getSession();

        // Without a session no request is sent and the dialog stays open.
        if (session == null) {
            return ;
        }

        String token = session.getToken();

        List<OrderDelayEditRequest.Form.DelayForm> list = new ArrayList<>();
        // 받은 분을 초로 바꾸는 코드
        int delaySeconds = FormatUtils.string2int(delaySecondsEdit.getText().toString()) * 60;

        // Entering 15, for example, gives 15 * 60 = 900 seconds. The request carries a list of
        // orders, but this dialog fills it with this one order only.
        OrderDelayEditRequest.Form.DelayForm delayForm = new OrderDelayEditRequest.Form.DelayForm();
        delayForm.setNo(order.getNo());
        delayForm.setDelaySeconds(delaySeconds);
        list.add(delayForm);

        final OrderDelayEditRequest.Form form = new OrderDelayEditRequest.Form();
        form.setOrders(list);

        OrderDelayEditRequest request = new OrderDelayEditRequest(token, form);
        Call<OrderDelayEditResponse> call = orderService.editDelay(request);
        // The call runs asynchronously. Only onSuccess is overridden, so this class does nothing
        // further when the request does not succeed, and the dialog stays open.
        call.enqueue(new ServiceCallback<OrderDelayEditResponse>(context, getBaseActivity()) {
            @Override
            public void onSuccess(OrderDelayEditResponse data) {
                // The listener is told before the dialog is dismissed.
                listener.pickupDelayDtEditOk();
                dismiss();
            }
        });
    }

    /**
     * 객체 초기화 및 리스너 할당
     * @param rootView : 뷰
     */
    private void rootView(View rootView) {
        pickupRequestDtText = (TextView) rootView.findViewById(R.id.text_pickup_request_dt);
        delaySecondsEdit = (EditText) rootView.findViewById(R.id.edit_delay_seconds);

        closeButton = (Button) rootView.findViewById(R.id.button_close);
        okButton = (Button) rootView.findViewById(R.id.button_ok);

        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        String pickupRequestDt;
        // Shows the order's pickup delay time as formatted by DateUtils, not a time computed from
        // the entered minutes.
        pickupRequestDt = DateUtils.formatDatetime(order.getPickupDelayDt());
        pickupRequestDtText.setText(pickupRequestDt);
    }

    /**
     * Implemented by the caller, or by the parent fragment or activity after recreation; it is
     * called only after the server accepts the delay.
     */
    public interface PickupDelayDtDialogListener {
        void pickupDelayDtEditOk();
    }
}
