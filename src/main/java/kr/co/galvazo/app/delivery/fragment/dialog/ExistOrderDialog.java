/*
 * Read-only dialog showing a summary of an existing order: its number, shop name, short delivery
 * address, amount and delivery fee. newInstance keeps the order in a field, and onCreateDialog
 * binds the views through createView and then fills them when the order is non-null. The OK button
 * is the only control, and it dismisses the dialog.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.common.DeliveryUtils;

public class ExistOrderDialog extends AppCompatDialogFragment implements View.OnClickListener {
    public static ExistOrderDialog newInstance(OrderSummaryDto existOrder) {
        Bundle arg = new Bundle();
        ExistOrderDialog f = new ExistOrderDialog();
        f.setArguments(arg);

        // The order is kept in a field, not in the arguments bundle, which stays empty.
        f.existOrder = existOrder;

        return(f);
    }

    private OrderSummaryDto existOrder;

    private TextView noText;
    private TextView shopNameText;
    private TextView deliveryAddressText;
    private TextView amountText;
    private TextView deliveryFeeText;
    private Button okButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_exist_order, null);
        createView(rootView);

        // With a null order the text views keep whatever the layout gives them.
        if (existOrder != null) {
            // Concatenating with an empty string turns the numeric order number into text.
            noText.setText("" + existOrder.getNo());
            shopNameText.setText(existOrder.getShopName());
            // The short address is built from five order fields: address, bunji, detail, street
            // and building.
            CharSequence deliveryAddress = CodeUtils.getNewShortAddress(existOrder.getDeliveryAddress(), existOrder.getDeliveryAddressBunji(), existOrder.getDeliveryAddressDetail(), existOrder.getDeliveryAddressStreet(), existOrder.getDeliveryAddressBuilding());
            deliveryAddressText.setText(deliveryAddress);
            amountText.setText(CodeUtils.price(existOrder.getAmount()));
            // The fee text comes from DeliveryUtils, which takes the whole order.
            deliveryFeeText.setText(DeliveryUtils.getDisplayDeliveryFee(existOrder));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        return(builder.create());
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            dismiss();
        }
    }

    /**
     * Must run before the fields are filled in onCreateDialog, because it assigns every view field
     * and wires the OK button.
     */
    private void createView(View rootView) {
        noText = rootView.findViewById(R.id.text_no);
        shopNameText = rootView.findViewById(R.id.text_shop_name);
        deliveryAddressText = rootView.findViewById(R.id.text_delivery_address);
        amountText = rootView.findViewById(R.id.text_amount);
        deliveryFeeText = rootView.findViewById(R.id.text_delivery_fee);
        okButton = rootView.findViewById(R.id.button_ok);

        okButton.setOnClickListener(this);
    }

}
