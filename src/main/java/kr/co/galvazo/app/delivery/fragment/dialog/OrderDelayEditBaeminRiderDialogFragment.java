/*
 * Shows a dialog for reporting a delay on one order. The user picks a delay from six radio
 * buttons, each also reachable through its label, and picks a reason from a spinner; OK then sends
 * an OrderDelayEditRequest through OrderService. onCreateDialog reads the order from the arguments
 * and calls createRootView, which binds views, wires listeners, fills the reason spinner,
 * preselects the first radio and shows the delivery request time. setRadioCheck keeps exactly one
 * radio checked and mirrors it in delayTime, in seconds, which requestOrderDelayEdit reads. A
 * successful response shows a toast and dismisses; close dismisses without sending.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.OrderDelayEditRequest;
import kr.co.galvazo.app.common.packet.response.OrderDelayEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * 주문 지연 보고 다이얼로그
 */

public class OrderDelayEditBaeminRiderDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Context context;

    private OrderService orderService;

    private OrderSummaryDto order;

    private RadioButton _5Radio;
    private RadioButton _10Radio;
    private RadioButton _15Radio;
    private RadioButton _20Radio;
    private RadioButton _25Radio;
    private RadioButton _30Radio;

    private TextView _5Text;
    private TextView _10Text;
    private TextView _15Text;
    private TextView _20Text;
    private TextView _25Text;
    private TextView _30Text;

    private TextView deliveryRequestDtText;

    /**
     * Maps each label TextView to its radio so onClick can tell a label tap from a direct radio
     * tap; filled in createRootView.
     */
    private Map<TextView, RadioButton> timeRadioMap;

    private Spinner orderRequestDelayReasonSpin;
    private Button closeButton;
    private Button okButton;

    /**
     * Display strings for the spinner in adapter order; the selected position indexes back into
     * this array to find the reason code.
     */
    private String[] delayReason;

    /**
     * Delay in seconds for the checked radio; createRootView preselects the first radio, so it is
     * 300 before any user choice.
     */
    private int delayTime = 0;

    private static final String ARG_ORDER = "ARG_ORDER";

    public static OrderDelayEditBaeminRiderDialogFragment newInstance(OrderSummaryDto order) {

        Bundle args = new Bundle();
        OrderDelayEditBaeminRiderDialogFragment fragment = new OrderDelayEditBaeminRiderDialogFragment();
        args.putSerializable(ARG_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_order_delay_edit_baemin_rider, null);
        context = getContext();
        // The order must be read before createRootView, which formats its delivery request time.
        order = (OrderSummaryDto) getArguments().getSerializable(ARG_ORDER);
        createRootView(rootView);

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        orderService = serviceUtils.getService(OrderService.class);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);
        AlertDialog alertDialog = builder.create();
        // Touches outside the dialog do not close it; the close button and a successful OK are
        // where this code dismisses it.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference: first the two buttons, then the label keys of
        // timeRadioMap, then its radio values; any label or radio match ends in setRadioCheck.
        if(v == closeButton){
            dismiss();
        }else if(v == okButton){
            requestOrderDelayEdit();
        }else if(timeRadioMap.containsKey(v)){
            // 라디오 버튼에 대응하는 TextView 를 눌렀을 경우
            RadioButton radio = timeRadioMap.get(v);
            setRadioCheck(radio);
        }else if(timeRadioMap.containsValue(v)){
            // 라디오 버튼을 직접 눌렀을 경우
            setRadioCheck((RadioButton) v);
        }
    }

    // 주문 정보 지연 보고
    private void requestOrderDelayEdit(){
        // getSession comes from BaseDialogFragment; with no session nothing is sent and the dialog
        // stays open.
        TokenInfo session = getSession();

        if(session == null){
            return;
        }

        String token = session.getToken();

        // Position 0 of the reason spinner counts as no selection: a toast asks for a reason and
        // nothing is sent. Any other position, for example 2, sends delayReason[2] converted by
        // CodeUtils into a DelayReasonCode.
        if(orderRequestDelayReasonSpin.getSelectedItemPosition() == 0){
            Toast.makeText(context, getString(R.string.delay_reason), Toast.LENGTH_SHORT).show();
        }else{

            // The request carries a list of per-order delay entries; this dialog sends exactly
            // one, for its own order, with delayTime as the seconds.
            List<OrderDelayEditRequest.Form.DelayForm> delayFormList = new ArrayList<>();

            OrderDelayEditRequest.Form.DelayForm delayForm = new OrderDelayEditRequest.Form.DelayForm();
            delayForm.setDelaySeconds(delayTime);
            delayForm.setNo(order.getNo());
            delayFormList.add(delayForm);

            DomainType.DelayReasonCode delayReasonCode = CodeUtils.convertDelayReasonCode(context, delayReason[orderRequestDelayReasonSpin.getSelectedItemPosition()]);

            OrderDelayEditRequest.Form form = new OrderDelayEditRequest.Form();
            form.setDelayReasonCode(delayReasonCode);
            form.setOrders(delayFormList);

            OrderDelayEditRequest dto = new OrderDelayEditRequest(token, form);

            Call<OrderDelayEditResponse> call = orderService.editDelay(dto);
            // getBaseActivity serves as the callback listener; super.onSuccess runs the base
            // handling before the toast and dismiss.
            call.enqueue(new ServiceCallback<OrderDelayEditResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderDelayEditResponse response) {
                    super.onSuccess(response);
                    Toast.makeText(context, getString(R.string.order_delay_success), Toast.LENGTH_SHORT).show();

                    dismiss();
                }
            });
        }

    }

    // 선택한 라디오 버튼만 체크하고 지연 시간(초)을 설정
    private void setRadioCheck(RadioButton radio){
        // Each radio is checked only if it is the one passed, so exactly one stays checked;
        // passing _15Radio, for example, unchecks the other five.
        _5Radio.setChecked(radio == _5Radio);
        _10Radio.setChecked(radio == _10Radio);
        _15Radio.setChecked(radio == _15Radio);
        _20Radio.setChecked(radio == _20Radio);
        _25Radio.setChecked(radio == _25Radio);
        _30Radio.setChecked(radio == _30Radio);

        // Seconds are the radio's minutes times 60: 5 gives 300, 10 gives 600, and so on up to 30
        // giving 1800. Only one branch matches because only one radio is checked.
        if(_5Radio.isChecked()){
            delayTime = 300;
        }

        if(_10Radio.isChecked()){
            delayTime = 600;
        }

        if(_15Radio.isChecked()){
            delayTime = 900;
        }

        if(_20Radio.isChecked()){
            delayTime = 1200;
        }

        if(_25Radio.isChecked()){
            delayTime = 1500;
        }

        if(_30Radio.isChecked()){
            delayTime = 1800;
        }
    }

    /**
     * Must run after context and order are set, because it builds the spinner adapter from context
     * and reads the order's delivery request time.
     */
    private void createRootView(View rootView){
        deliveryRequestDtText = rootView.findViewById(R.id.text_delivery_request_dt);

        _5Text = rootView.findViewById(R.id.text_5);
        _10Text = rootView.findViewById(R.id.text_10);
        _15Text = rootView.findViewById(R.id.text_15);
        _20Text = rootView.findViewById(R.id.text_20);
        _25Text = rootView.findViewById(R.id.text_25);
        _30Text = rootView.findViewById(R.id.text_30);

        _5Radio = rootView.findViewById(R.id.radio_5);
        _10Radio = rootView.findViewById(R.id.radio_10);
        _15Radio = rootView.findViewById(R.id.radio_15);
        _20Radio = rootView.findViewById(R.id.radio_20);
        _25Radio = rootView.findViewById(R.id.radio_25);
        _30Radio = rootView.findViewById(R.id.radio_30);

        orderRequestDelayReasonSpin = rootView.findViewById(R.id.spin_order_request_delay_reason);

        closeButton = rootView.findViewById(R.id.button_close);
        okButton = rootView.findViewById(R.id.button_ok);

        _5Radio.setOnClickListener(this);
        _10Radio.setOnClickListener(this);
        _15Radio.setOnClickListener(this);
        _20Radio.setOnClickListener(this);
        _25Radio.setOnClickListener(this);
        _30Radio.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // Keys are TextView references; View does not override equals or hashCode, so lookups
        // match by identity.
        timeRadioMap = new HashMap<>();
        timeRadioMap.put(_5Text, _5Radio);
        timeRadioMap.put(_10Text, _10Radio);
        timeRadioMap.put(_15Text, _15Radio);
        timeRadioMap.put(_20Text, _20Radio);
        timeRadioMap.put(_25Text, _25Radio);
        timeRadioMap.put(_30Text, _30Radio);

        delayReason = CodeUtils.getDelayReasonArray(context);
        // With a single layout resource, ArrayAdapter uses simple_spinner_dropdown_item for both
        // the closed spinner and its dropdown rows.
        ArrayAdapter<String> reasonAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, delayReason);
        orderRequestDelayReasonSpin.setAdapter(reasonAdapter);

        // 라디오 버튼 체크 관련 처리
        setRadioCheck(_5Radio);

        // 주문데이터
        String deliveryRequestDt = DateUtils.formatDatetime(order.getDeliveryRequestDt());
        // Shows the order's delivery request time as formatted by DateUtils.formatDatetime.
        deliveryRequestDtText.setText(deliveryRequestDt);
    }
}
