/*
 * Shows an order's shop memo in an editable dialog and sends the edited memo to the server.
 * newInstance packs the title and order into the fragment arguments, and onCreateDialog reads them
 * back, obtains the OrderService, and binds the views through rootView. Pressing OK builds an edit
 * request from the session token, order number, trimmed memo and device id, enqueues it, and
 * dismisses the dialog only on success; Close dismisses at once.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.EnvironmentUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.OrderEditRequest;
import kr.co.galvazo.app.common.packet.response.OrderEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * 매장 메모
 */
public class ShopMemoDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Context context;

    private OrderService orderService;


    private TextView titleText;

    private EditText shopMemoEdit;

    private Button closeButton;

    private Button okButton;



    private String title;

    private OrderSummaryDto order;



    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_ORDER = "ARG_ORDER";

    /**
     * The title and order go into the argument Bundle rather than fields, so onCreateDialog can
     * read them again when the fragment is recreated.
     */
    public static ShopMemoDialogFragment newInstance(String title, OrderSummaryDto order) {

        Bundle args = new Bundle();
        ShopMemoDialogFragment fragment = new ShopMemoDialogFragment();
        args.putString(ARG_TITLE, title);
        args.putSerializable(ARG_ORDER, order);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_shop_memo, null);


        // These fields must be set before rootView runs, because rootView reads order and title; a
        // null order would throw at order.getShopMemo().
        this.context = getContext();
        this.title = getArguments().getString(ARG_TITLE);
        this.order = (OrderSummaryDto) getArguments().getSerializable(ARG_ORDER);


        ServiceUtils serviceUtils = ServiceUtils.getInstance();

        // The service is fetched once per dialog creation and reused by every OK click.
        orderService = serviceUtils.getService(OrderService.class);



        rootView(view); // 화면 그림을 그리는 함수


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(view);

        return builder.create();
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the buttons stored in rootView, so only those two
        // buttons react.
        if(v == closeButton) {
            dismiss();
        } else if(v == okButton) {
            requestOrderEdit();
        }
    }




    /**
     * @function : 매장에 대한 메모를 추가하는 곳
     */
    private void requestOrderEdit() {
        TokenInfo session = getSession();
        // Without a session nothing is sent and the dialog stays open.
        if(session != null) {

            String token = session.getToken();
            // The memo is trimmed, so an all-blank field is sent as an empty string.
            String shopMemo = shopMemoEdit.getText().toString().trim();


            OrderEditRequest.Form form = new OrderEditRequest.Form();
            form.setNo(order.getNo());
            form.setShopMemo(shopMemo);
            String deviceId=EnvironmentUtils.getDeviceId(context);
            form.setDeviceId(deviceId);
            OrderEditRequest editShopMemoRequest = new OrderEditRequest(token, form);

            Call<OrderEditResponse> orderEditResponseCall = orderService.edit(editShopMemoRequest);
            // Only onSuccess dismisses; on other outcomes this code leaves the dialog open so the
            // memo can be resubmitted.
            orderEditResponseCall.enqueue(new ServiceCallback<OrderEditResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderEditResponse response) {
                    ShopMemoDialogFragment.this.dismiss();
                }
            });
        }
    }



    /**
     * @function : rootView // 화면 그림을 그리는 함수
     */
    private void rootView(View rootView) {

        titleText = (TextView) rootView.findViewById(R.id.text_title);

        shopMemoEdit = (EditText) rootView.findViewById(R.id.edit_shop_memo);

        closeButton = (Button) rootView.findViewById(R.id.button_close);

        okButton = (Button) rootView.findViewById(R.id.button_ok);



        closeButton.setOnClickListener(this);

        okButton.setOnClickListener(this);



        // 현재의 주문내역에서 메모가 있는 경우(Shop)이미 입력되어 있는 경우 보여준다.
        String shopMemo = order.getShopMemo();
        // Prefills the field with the order's current shop memo so OK without edits resends the
        // same text.
        shopMemoEdit.setText(shopMemo);
        titleText.setText(title);


    }

}
