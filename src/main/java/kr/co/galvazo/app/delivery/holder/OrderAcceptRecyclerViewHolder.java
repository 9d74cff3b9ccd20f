/*
 * Binds one order summary into a list row and marks how late its pickup is with one of three
 * icons. setOrder fills the text views from the order and session. It then recolors the content
 * background by process status, and recolors the shop and payment badges by payment codes. Orders
 * with one particular partner code get their shop and address text replaced last. updateTimer
 * re-checks the pickup time against the current clock and needs setOrder to have stored an order
 * first. Taps on the row or on the map button are passed to the listener together with the bound
 * order.
 */
package kr.co.galvazo.app.delivery.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Set;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCashTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.PaymentCode;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.common.ControlUtils;
import kr.co.galvazo.app.delivery.common.DeliveryUtils;

/**
 * Row holder that looks up its child views once at construction and reuses them for every order it
 * is bound to.
 */
public class OrderAcceptRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private PreferenceHelper pref;

    private final View containerLayout;
    private final View contentLayout;
    private final ImageView dangerImage;
    private final ImageView warnImage;
    private final ImageView infoImage;
    private final TextView shopText;
    private final TextView statusText;
    private final TextView pickupText;
    private final TextView deliveryText;
    private final TextView memoText;
    private final TextView amountText;
    private final TextView requestPaymentText;
    private final TextView deliveryFeeText;
    private final TextView pickupDtText;
    private final TextView pickupDiffText;
    private final TextView pickupDelayText;
    private final TextView pickupMinuteText;
    private final View mapButton;

    /**
     * Receives row and map taps; it is set once in the constructor and never replaced.
     */
    private OrderAcceptHolderListener listener;
    /**
     * Order from the last setOrder call; the timer refresh and the click handling both read it, so
     * both need an order to be bound first.
     */
    private OrderSummaryDto order;

    public interface OrderAcceptHolderListener {
        void onOrderAcceptHolderClick(OrderSummaryDto order);

        void onOrderAcceptHolderMap(OrderSummaryDto order);
    }

    /**
     * The layout must hold every id looked up here, and the shop and payment badges must have
     * GradientDrawable backgrounds, because the color methods cast them.
     */
    public OrderAcceptRecyclerViewHolder(Context context, View itemView, @NonNull OrderAcceptHolderListener listener) {
        super(itemView);
        this.context = context;
        pref = PreferenceHelper.getInstance(context);

        containerLayout = itemView;
        contentLayout = itemView.findViewById(R.id.layout_content);
        dangerImage = (ImageView) itemView.findViewById(R.id.image_danger);
        warnImage = (ImageView) itemView.findViewById(R.id.image_warn);
        infoImage = (ImageView) itemView.findViewById(R.id.image_info);
        shopText = (TextView) itemView.findViewById(R.id.text_shop);
        statusText = (TextView) itemView.findViewById(R.id.text_status);
        pickupText = (TextView) itemView.findViewById(R.id.text_pickup);
        deliveryText = (TextView) itemView.findViewById(R.id.text_delivery);
        memoText = (TextView) itemView.findViewById(R.id.text_memo);
        amountText = (TextView) itemView.findViewById(R.id.text_amount);
        requestPaymentText = (TextView) itemView.findViewById(R.id.text_request_payment);
        deliveryFeeText = (TextView) itemView.findViewById(R.id.text_delivery_fee);
        pickupDtText = (TextView) itemView.findViewById(R.id.text_pickup_dt);
        pickupDiffText = (TextView) itemView.findViewById(R.id.text_pickup_diff);
        pickupDelayText = (TextView) itemView.findViewById(R.id.text_pickup_delay);
        pickupMinuteText = (TextView) itemView.findViewById(R.id.text_pickup_minute);
        mapButton = itemView.findViewById(R.id.button_map);

        this.listener = listener;

        containerLayout.setOnClickListener(this);
        mapButton.setOnClickListener(this);

        // The pickup line is hidden here and nothing in this class shows it again, so pickup text
        // set later never appears on screen.
        pickupText.setVisibility(View.GONE);
    }

    public void setOrder(OrderSummaryDto order, TokenInfo session) {
        this.order = order;

        CharSequence orderProcessStatus = CodeUtils.getOrderProcessStatus(context, order.getProcessStatusCode());
        CodeUtils.getOrderCompleteStatus(context, order.getCompleteStatusCode());
        CharSequence pickup = CodeUtils.getNewShortAddress(order.getPickupAddress(),
                order.getPickupAddressBunji(), order.getPickupAddressDetail(),
                order.getPickupAddressStreet(), order.getPickupAddressBuilding());
        CharSequence delivery = CodeUtils.getNewShortAddress(order.getDeliveryAddress(),
                order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(),
                order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding());
        // With a pickup address, the delivery line begins with the short area name from the pickup
        // address followed by " >> "; with an empty pickup address there is no prefix.
        CharSequence pickupData = TextUtils.isEmpty(order.getPickupAddress()) ? "" :
                CodeUtils.getShortDong(order.getPickupAddress()) + " >> ";
        // A distance of zero adds nothing; any other distance is formatted and appended in
        // parentheses, e.g. "area >> delivery (formatted distance)".
        String distanceData = (order.getDistance() == 0) ?
                "" : " (" + CodeUtils.distance(order.getDistance()) + ")";
        delivery = pickupData + "" + delivery +
                distanceData;

        updatePickupDiff();
        ControlUtils.setPickupNameAndIcon(shopText, order, session);
        statusText.setText(orderProcessStatus);
        pickupText.setText(pickup);
        deliveryText.setText(delivery);
        memoText.setText(order.getCustomerMemo());
        amountText.setText(CodeUtils.price(order.getAmount()));
        requestPaymentText.setText(CodeUtils.getOrderPayment(context, order.getRequestPaymentCodes()));
        deliveryFeeText.setText(DeliveryUtils.getDisplayDeliveryFee(order));
        pickupDtText.setText(DateUtils.formatDatetime(order.getPickupDelayDt()));

        // The line is hidden only when the combined text is blank after trimming, that is, when
        // the prefix, the delivery address and the distance suffix are all empty.
        deliveryText.setVisibility(TextUtils.isEmpty(delivery.toString().trim()) ? View.GONE : View.VISIBLE);
        memoText.setVisibility(TextUtils.isEmpty(order.getCustomerMemo()) ? View.GONE : View.VISIBLE);

        int memoColor = StyleHelper.getMemoColorStyle(context, pref.getMemoColor());
        memoText.setTextColor(memoColor);

        // Runs the pickup check a second time, so the icons match the clock at the end of binding.
        updateTimer();

        backgrounColor(order.getProcessStatusCode());
        shopTextRoundColor(order.getPaymentCashTypeCode());
        paymentRoundColor(order.getRequestPaymentCodes());

        // This runs after every other step, so its texts overwrite the ones set above; putting the
        // constant first means a null partner code simply skips it.
        if ("KIDARI".equals(order.getPartnerCode())) {
            setKidariOrder(order);
        }
    }

    /**
     * Shows a fixed message in the shop badge and moves the pickup address into the delivery line,
     * because the pickup line itself stays hidden.
     */
    private void setKidariOrder(OrderSummaryDto order) {
        CharSequence pickup = CodeUtils.getNewShortAddress(order.getPickupAddress(),
                order.getPickupAddressBunji(), order.getPickupAddressDetail(),
                order.getPickupAddressStreet(), order.getPickupAddressBuilding());
        shopText.setText(context.getString(R.string.kidari_order_message));
        pickupText.setText("");
        deliveryText.setText(pickup);
    }

    /**
     * Only DB and DP get flat colors; every other status, null included, gets the default drawable
     * back, which clears a color left over when the holder is recycled.
     */
    private void backgrounColor(ProcessStatusCode processStatusCode) {
        if(processStatusCode == ProcessStatusCode.DB) {
            contentLayout.setBackgroundColor(context.getResources().getColor(R.color.background_color_blue));
        } else if(processStatusCode == ProcessStatusCode.DP) {
            contentLayout.setBackgroundColor(context.getResources().getColor(R.color.background_color_brown));
        } else {
            contentLayout.setBackgroundResource(R.drawable.view_background_def);
        }
    }

    private void shopTextRoundColor(PaymentCashTypeCode paymentGubunCode) {
        // mutate() gives this view its own drawable state, so recoloring one row's badge does not
        // recolor other rows inflated from the same resource.
        GradientDrawable myGrad = (GradientDrawable) shopText.getBackground().mutate();

        // Only M pairs its yellow fill with black text; any other value, including null, leaves
        // the badge transparent with the main text color.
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
     * A wins over C when the set holds both; a set with neither clears the fill but keeps the
     * current text color. The set must not be null.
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

    private void updatePickupDiff() {
        // Milliseconds between the delayed pickup time and the current time, as computed by
        // DateUtils.diff.
        long pickupDiff = DateUtils.diff(order.getPickupDelayDt(), DateUtils.currentDate(0L));
        // danger above 15 minutes, warning above 10 minutes
        boolean showDanger = (pickupDiff > 900000L);
        boolean showWarn = (pickupDiff > 600000L);

        // Only one of the three icons is ever visible; info shows when neither threshold is
        // passed.
        dangerImage.setVisibility(showDanger ? View.VISIBLE : View.GONE);
        warnImage.setVisibility(!showDanger && showWarn ? View.VISIBLE : View.GONE);
        infoImage.setVisibility(!showDanger && !showWarn ? View.VISIBLE : View.GONE);

        pickupDiffText.setText(DateUtils.diff2string(pickupDiff, false));

        // All three dates must be non-null, since getTime() is called on each one.
        long pickupRequestDt = order.getPickupRequestDt().getTime();
        long pickupDelayDt = order.getPickupDelayDt().getTime();
        long requestDt = order.getRequestDt().getTime();

        String pickupDelay = "";
        String pickupMinute = "";

        // Example: a pickup requested at 10:00 and delayed to 10:25 gives 1500000 / 60 / 1000 = 25
        // minutes; integer division drops any part minute.
        if (pickupRequestDt != pickupDelayDt) {
            pickupDelay = "(" + ((pickupDelayDt - pickupRequestDt) / 60 / 1000) + "분)";
            pickupDelayText.setText(pickupDelay);
        }
        // Only for this partner code, shows the minutes between the order request and the
        // requested pickup time.
        if ("BAEMINRIDE".equals(order.getPartnerCode())) {
            pickupMinute = DateUtils.diff2minute((pickupRequestDt - requestDt)).trim();
            pickupMinute = String.format("(%s)", pickupMinute + "분");
            pickupMinuteText.setText(pickupMinute);
        }

        // Visibility comes from the local strings, not from the view text, so text kept from an
        // earlier binding stays hidden when no delay applies.
        pickupDelayText.setVisibility(TextUtils.isEmpty(pickupDelay) ? View.GONE : View.VISIBLE);
        pickupMinuteText.setVisibility(TextUtils.isEmpty(pickupMinute) ? View.GONE : View.VISIBLE);
    }

    /**
     * Public refresh hook. It only repeats the pickup check, and it leaves the other fields as
     * they were bound.
     */
    public void updateTimer() {
        updatePickupDiff();
    }

    @Override
    public void onClick(View v) {
        // Routes the tap by which view was tapped; the constructor registered only these two
        // views.
        if (v == containerLayout) {
            listener.onOrderAcceptHolderClick(order);
        } else if (v == mapButton) {
            listener.onOrderAcceptHolderMap(order);
        }
    }
}
