/*
 * Binds one completed order into a list row: addresses, amount, requested and completed payment,
 * fee, pickup time and completion time. It recolors the shop and payment badges by payment codes
 * and applies a partner-specific text override last. The whole row turns red when the cash type is
 * M, the requested codes include T, the completed codes include C, and the order is not marked as
 * manually recovered. In every other case it gets the divider drawable. The row has no timer, and
 * any tap on it reports the bound order to the listener.
 */
package kr.co.galvazo.app.delivery.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Set;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCashTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCode;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.common.ControlUtils;
import kr.co.galvazo.app.delivery.common.DeliveryUtils;

/**
 * Row holder for completed orders; it looks up its child views once and reuses them across
 * bindings.
 */
public class OrderCompleteRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private PreferenceHelper pref;

    private final View containerLayout;
    private final TextView shopText;
    private final TextView statusText;
    private final TextView pickupText;
    private final TextView deliveryText;
    private final TextView memoText;
    private final TextView amountText;
    private final TextView requestPaymentText;
    private final TextView completePaymentText;
    private final TextView deliveryFeeText;
    private final TextView pickupDtText;
    private final TextView deliveryCompleteDtText;

    private OrderCompleteHolderListListener listener;
    /**
     * Order from the last setOrder call. Clicks pass it to the listener, so it is null until the
     * first binding.
     */
    private OrderSummaryDto order;

    public interface OrderCompleteHolderListListener {
        void onOrderCompleteHolderClick(OrderSummaryDto order);
    }

    /**
     * Only the row itself gets a click listener. The layout must hold every id looked up here, and
     * the badges must have GradientDrawable backgrounds.
     */
    public OrderCompleteRecyclerViewHolder(Context context, View itemView, @NonNull OrderCompleteHolderListListener listener) {
        super(itemView);
        this.context = context;
        pref = PreferenceHelper.getInstance(context);

        containerLayout = itemView;
        shopText = (TextView) itemView.findViewById(R.id.text_shop);
        statusText = (TextView) itemView.findViewById(R.id.text_status);
        pickupText = (TextView) itemView.findViewById(R.id.text_pickup);
        deliveryText = (TextView) itemView.findViewById(R.id.text_delivery);
        memoText = (TextView) itemView.findViewById(R.id.text_memo);
        amountText = (TextView) itemView.findViewById(R.id.text_amount);
        requestPaymentText = (TextView) itemView.findViewById(R.id.text_request_payment);
        completePaymentText = (TextView) itemView.findViewById(R.id.text_complete_payment);
        deliveryFeeText = (TextView) itemView.findViewById(R.id.text_delivery_fee);
        pickupDtText = (TextView) itemView.findViewById(R.id.text_pickup_dt);
        deliveryCompleteDtText = (TextView) itemView.findViewById(R.id.text_delivery_complete_dt);

        this.listener = listener;

        containerLayout.setOnClickListener(this);

        // The pickup line is hidden here and never shown again in this class.
        pickupText.setVisibility(View.GONE);
    }

    public void setOrder(OrderSummaryDto order, TokenInfo session) {
        this.order = order;

        CharSequence orderProcessStatus = CodeUtils.getOrderProcessStatus(context, order.getProcessStatusCode());
        CodeUtils.getOrderCompleteStatus(context, order.getCompleteStatusCode());

        CharSequence pickup = CodeUtils.getNewShortAddress(order.getPickupAddress(),
                order.getPickupAddressBunji(), order.getPickupAddressDetail(),
                order.getPickupAddressStreet(),
                order.getPickupAddressBuilding());
        CharSequence delivery = CodeUtils.getNewShortAddress(order.getDeliveryAddress(),
                order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(),
                order.getDeliveryAddressStreet(),
                order.getDeliveryAddressBuilding());
        // Same delivery-line format as the accept row: the short pickup area name plus " >> ", the
        // delivery address, then the formatted distance in parentheses unless the distance is
        // zero.
        CharSequence pickupData = TextUtils.isEmpty(order.getPickupAddress()) ? "" :
                CodeUtils.getShortDong(order.getPickupAddress()) + " >> ";
        String distanceData = (order.getDistance() == 0) ?
                "" : " (" + CodeUtils.distance(order.getDistance()) + ")";
        delivery = pickupData + "" + delivery +
                distanceData;

        ControlUtils.setPickupNameAndIcon(shopText, order, session);
        statusText.setText(orderProcessStatus);
        pickupText.setText(pickup);
        deliveryText.setText(delivery);
        memoText.setText(order.getCustomerMemo());
        amountText.setText(CodeUtils.price(order.getAmount()));
        requestPaymentText.setText(CodeUtils.getOrderPayment(context, order.getRequestPaymentCodes()));
        // The requested and completed payment codes are shown side by side, and both come from the
        // same formatter.
        completePaymentText.setText(CodeUtils.getOrderPayment(context, order.getCompletePaymentCodes()));
        deliveryFeeText.setText(DeliveryUtils.getDisplayDeliveryFee(order));
        pickupDtText.setText(DateUtils.formatDatetime(order.getPickupDelayDt()));
        deliveryCompleteDtText.setText(DateUtils.formatDatetime(order.getDeliveryCompleteDt()));

        // Hidden only when the prefix, the delivery address and the distance suffix are all empty
        // after trimming.
        deliveryText.setVisibility(TextUtils.isEmpty(delivery.toString().trim()) ? View.GONE : View.VISIBLE);
        memoText.setVisibility(TextUtils.isEmpty(order.getCustomerMemo()) ? View.GONE : View.VISIBLE);

        int memoColor = StyleHelper.getMemoColorStyle(context, pref.getMemoColor());
        memoText.setTextColor(memoColor);

        // updateTimer does nothing in this holder, so this call leaves the row unchanged.
        updateTimer();

        shopTextRoundColor(order.getPaymentCashTypeCode());
        paymentRoundColor(order.getRequestPaymentCodes());

        // Runs after the normal binding so that its texts replace the shop and delivery text set
        // above.
        if ("KIDARI".equals(order.getPartnerCode())) {
            setKidariOrder(order);
        }

        // All four conditions must hold. Example: cash type M, requested {T}, completed {C}, not
        // manually recovered gives red; completing with T instead gives the divider. Both branches
        // set the background, so a recycled row never keeps red by mistake.
        if (order.getPaymentCashTypeCode() == PaymentCashTypeCode.M
        && order.getRequestPaymentCodes().contains(PaymentCode.T)
        && order.getCompletePaymentCodes().contains(PaymentCode.C)
        && !order.isManualRecovery()) {
            containerLayout.setBackgroundColor(context.getResources().getColor(R.color.bpRed));
        } else {
            containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.item_divider));
        }
    }

    /**
     * Puts a fixed message in the shop badge and shows the pickup address on the delivery line,
     * since the pickup line is hidden.
     */
    private void setKidariOrder(OrderSummaryDto order) {
        CharSequence pickup = CodeUtils.getNewShortAddress(order.getPickupAddress(),
                order.getPickupAddressBunji(), order.getPickupAddressDetail(),
                order.getPickupAddressStreet(),
                order.getPickupAddressBuilding());
        shopText.setText(context.getString(R.string.kidari_order_message));
        pickupText.setText("");
        deliveryText.setText(pickup);
    }

    private void shopTextRoundColor(PaymentCashTypeCode paymentGubunCode) {
        // mutate() gives this badge its own drawable state so recoloring it leaves other rows
        // alone; the cast fails if the background is not a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) shopText.getBackground().mutate();

        // M is the only case with black text on its yellow fill; other values, null included, give
        // a transparent badge.
        if (paymentGubunCode == PaymentCashTypeCode.T) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_purple));
            shopText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        } else if (paymentGubunCode == PaymentCashTypeCode.D) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_green));
            shopText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        } else if (paymentGubunCode == PaymentCashTypeCode.M) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_yellow));
            shopText.setTextColor(Color.BLACK);
        } else {
            myGrad.setColor(context.getResources().getColor(R.color.colorTransparent));
            shopText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        }
    }

    /**
     * Only the requested codes are colored: A is checked before C, and neither gives a transparent
     * fill with the text color left unchanged.
     */
    private void paymentRoundColor(Set<PaymentCode> requestPayment) {
        GradientDrawable myGrad = (GradientDrawable) requestPaymentText.getBackground().mutate();

        if (requestPayment.contains(PaymentCode.A)) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_purple));
            requestPaymentText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        } else if (requestPayment.contains(PaymentCode.C)) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_green));
            requestPaymentText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        } else {
            myGrad.setColor(Color.TRANSPARENT);
        }
    }

    /**
     * Does nothing: a completed row shows fixed times, so callers can invoke it with no effect.
     */
    public void updateTimer() {}

    /**
     * Only the row view is registered, so every tap counts as a row click, whichever view was
     * passed in.
     */
    @Override
    public void onClick(View v) {
        listener.onOrderCompleteHolderClick(order);
    }
}
