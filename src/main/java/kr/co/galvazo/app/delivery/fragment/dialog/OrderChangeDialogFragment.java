/*
 * Shows, in a dialog, how an order's delivery address and customer memo differ from an earlier
 * copy of the same order, and offers to open the order's detail screen. newInstance keeps both
 * OrderSummaryDto objects in fields. onCreateDialog binds the views and calls orderCheck, which
 * builds the before and after texts. The order button dismisses the dialog and starts
 * OrderDetailActivity with the order number.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

/**
 * 주문 변경 내용 다이얼로그
 */

public class OrderChangeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The current state of the order; its number is what the detail screen receives.
     */
    private OrderSummaryDto order;
    /**
     * The earlier state that the current order is compared against.
     */
    private OrderSummaryDto beforeOrder;

    private TextView shopText;
    private TextView orderBeforeText;
    private TextView orderChangeText;
    private Button closeButton;
    private Button orderButton;

    /**
     * Request code passed with the detail screen launch; the shown code reads no result for it.
     */
    private static final int REQUEST_REPLACE_ORDER = 1001;


    public static OrderChangeDialogFragment newInstance(OrderSummaryDto order,OrderSummaryDto beforeOrder) {
        OrderChangeDialogFragment fragment = new OrderChangeDialogFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.order = order;
        fragment.beforeOrder = beforeOrder;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_order_change, null);
        shopText = view.findViewById(R.id.text_shop);
        orderBeforeText = view.findViewById(R.id.text_order_before);
        orderChangeText = view.findViewById(R.id.text_order_change);
        closeButton = view.findViewById(R.id.button_close);
        orderButton = view.findViewById(R.id.button_order);

        closeButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);

        orderCheck();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // Touches outside the dialog do not close it.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;

    }

    @Override
    public void onClick(View v) {
        // 클릭이벤트
        if(v == closeButton){
            dismiss();

        }else if(v == orderButton){
            dismiss();
            // 변경된 주문의 상세 화면을 연다.

            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            // The detail screen receives the order number under the EXTRA_ORDER_NO key.
            intent.putExtra("EXTRA_ORDER_NO", order.getNo());
            startActivityForResult(intent, REQUEST_REPLACE_ORDER);
        }
    }

    /**
     * Flags a field as changed only when the new value is non-null and differs from the old one,
     * so a value cleared to null is not reported. If any of the three address parts changed, both
     * full addresses are shown, built by plain concatenation with no separators; for example "Main
     * St" + "12" + "Apt 3" shows as "Main St12Apt 3". The memo lines follow, preceded by a newline
     * only when address lines exist. If either order is missing, the dialog is dismissed instead.
     */
    private void orderCheck(){

        if (order != null && beforeOrder != null ) {
            boolean isAddress = false;
            boolean isAddressBunji = false;
            boolean isAddressDetail = false;
            boolean isCustomerMemo = false;
            String beforeOrderOn = "";
            String changeOrder = "";

            if( order.getDeliveryAddress() != null && !order.getDeliveryAddress().equals(beforeOrder.getDeliveryAddress())){
                isAddress = true;
            }

            if( order.getDeliveryAddressBunji() != null && !order.getDeliveryAddressBunji().equals(beforeOrder.getDeliveryAddressBunji())){
                isAddressBunji = true;
            }

            if( order.getDeliveryAddressDetail() != null && !order.getDeliveryAddressDetail().equals(beforeOrder.getDeliveryAddressDetail())){
                isAddressDetail = true;
            }

            if( order.getCustomerMemo() != null && !order.getCustomerMemo().equals(beforeOrder.getCustomerMemo())){
                isCustomerMemo = true;
            }

            shopText.setText("매장 : " + order.getShopName());

            if (isAddress || isAddressBunji || isAddressDetail) {
                beforeOrderOn += "이전주소 : " + beforeOrder.getDeliveryAddress() + beforeOrder.getDeliveryAddressBunji()  + beforeOrder.getDeliveryAddressDetail();

                changeOrder += "수정주소 : " + order.getDeliveryAddress() + order.getDeliveryAddressBunji()  +order.getDeliveryAddressDetail();
            }

            if(isCustomerMemo ){
                if (isAddress || isAddressBunji || isAddressDetail) {
                    beforeOrderOn += "\n";
                    changeOrder += "\n";
                }

                beforeOrderOn += "이전메모 : " + beforeOrder.getCustomerMemo();
                changeOrder += "수정메모 : " + order.getCustomerMemo();

            }

            // When nothing differs, both texts are set to empty strings.
            orderBeforeText.setText(beforeOrderOn);
            orderChangeText.setText(changeOrder);

        }else{
            dismiss();
        }

    }

}
