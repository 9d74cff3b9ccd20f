/*
 * Binds one order summary to a list row for orders still being assigned. It builds pickup and
 * delivery address text from user preferences and fills the amount, payment, fee and memo fields.
 * It also tints the shop and payment badges by payment type. setOrder stores the order and ends
 * with updateTimer, which refreshes the assignment-delay countdown and the pickup urgency icons;
 * updateTimer reads the stored order, so it needs a prior setOrder. Row and map-button taps go
 * back through the listener given at construction, and row taps are ignored while the countdown
 * shows.
 */
package kr.co.galvazo.app.delivery.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Set;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.common.ControlUtils;
import kr.co.galvazo.app.delivery.common.DeliveryUtils;

// 배차중인 오더 아이템
public class OrderReadyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Callbacks fired from onClick, each given the order last bound by setOrder.
     */
    public interface OrderReadyHolderListener {
        void onOrderReadyHolderClick(OrderSummaryDto order);
        void onOrderReadyHolderMap(OrderSummaryDto order);
    }

    private Context context;
    private PreferenceHelper pref;
    private final View containerLayout;
    private final View contentLayout;
    private final ImageView dangerImage, warnImage, infoImage;
    private final TextView shopText, delaySecondsText, pickupText, deliveryText, memoText, amountText, requestPaymentText, deliveryFeeText;
    private final TextView pickupDtText;            // 픽업 예정 시각
    private final TextView pickupDiffText;
    private final TextView pickupDelayText;            // 픽업 딜레이 (수정 픽업시간 - 요청 픽업 시간)
    private final TextView pickupMinuteText;            // 배민라이드 오더의 요청 픽업시간과 접수시간의 차이(분)
    private final View mapButton;
    /**
     * Set by setOrder and dereferenced by the timer updates, so it must be bound before
     * updateTimer runs.
     */
    private OrderSummaryDto order;
    private OrderReadyHolderListener listener;

    public OrderReadyRecyclerViewHolder(Context context, View itemView, @NonNull OrderReadyHolderListener listener) {
        super(itemView);

        this.context = context;
        pref = PreferenceHelper.getInstance(context);
        containerLayout = itemView;
        contentLayout = itemView.findViewById(R.id.layout_content);
        dangerImage = itemView.findViewById(R.id.image_danger);
        warnImage = itemView.findViewById(R.id.image_warn);
        infoImage = itemView.findViewById(R.id.image_info);
        shopText = itemView.findViewById(R.id.text_shop);
        delaySecondsText = itemView.findViewById(R.id.text_delay_seconds);
        pickupText = itemView.findViewById(R.id.text_pickup);
        deliveryText = itemView.findViewById(R.id.text_delivery);
        memoText = itemView.findViewById(R.id.text_memo);
        amountText = itemView.findViewById(R.id.text_amount);
        requestPaymentText = itemView.findViewById(R.id.text_request_payment);
        deliveryFeeText = itemView.findViewById(R.id.text_delivery_fee);
        pickupDtText = itemView.findViewById(R.id.text_pickup_dt);
        pickupDiffText = itemView.findViewById(R.id.text_pickup_diff);
        pickupDelayText = itemView.findViewById(R.id.text_pickup_delay);
        pickupMinuteText = itemView.findViewById(R.id.text_pickup_minute);
        mapButton = itemView.findViewById(R.id.button_map);

        this.listener = listener;

        containerLayout.setOnClickListener(this);
        mapButton.setOnClickListener(this);

        // Both start hidden; updateDelayDiff reshows the countdown when delay remains, while
        // nothing in this class makes pickupText visible again.
        delaySecondsText.setVisibility(View.GONE);
        pickupText.setVisibility(View.GONE);
    }

    /**
     * Hides the whole row; a later setOrder sets visibility again from the company setting.
     */
    public void setGoneOrder() {
        containerLayout.setVisibility(View.GONE);
    }

    public void setOrder(OrderSummaryDto order, TokenInfo session) {
        this.order = order;

        CompanySettingDto companySettingDto = AppController.getInstance().getCompanySetting();
        // With no company setting loaded the row defaults to visible; otherwise the
        // deliverAssignYn flag decides whether the row shows at all.
        boolean deliverAssignYn = companySettingDto == null ? true : companySettingDto.isDeliverAssignYn();
        containerLayout.setVisibility(deliverAssignYn ? View.VISIBLE : View.GONE);

        CharSequence pickup;
        pickup = CodeUtils.getNewShortAddress(order.getPickupAddress(), order.getPickupAddressBunji(), order.getPickupAddressDetail(), order.getPickupAddressStreet(), order.getPickupAddressBuilding());

        CharSequence delivery;
        // The road-address preference passes street and building to getNewShortAddress; otherwise
        // those two arguments are null and only the lot-based parts are used.
        if (pref.isRoadAddress()) {
            delivery = CodeUtils.getNewShortAddress(order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(), order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding());
        } else {
            delivery = CodeUtils.getNewShortAddress(order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(), null, null);
        }

        // 번지 상세 미표시 설정이면 동 단위로 축약
        if (!pref.isDeliveryBunjiDetail()) {
            // Replaces the full address with a short form; in road mode the text is parsed as HTML
            // and reads "(street building) dong", e.g. street "Main-ro", building "12" and dong
            // "A" give "(Main-ro 12) A".
            if (pref.isRoadAddress()) {
                delivery = Html.fromHtml(String.format("(%s) %s", order.getDeliveryAddressStreet() + " " + order.getDeliveryAddressBuilding(), CodeUtils.getShortDong(order.getDeliveryAddress())));
            } else {
                delivery = CodeUtils.getShortDong(order.getDeliveryAddress());
            }
        }

        CharSequence shopPrefix = "";
        // Adds the shortened pickup dong as a prefix, e.g. "A >> " ahead of the delivery text,
        // only when a pickup address exists.
        if (pref.isShopAddress() && !TextUtils.isEmpty(order.getPickupAddress())) {
            shopPrefix = CodeUtils.getShortDong(order.getPickupAddress()) + " >> ";
        }

        String distanceSuffix = "";
        // A distance of zero adds no suffix; any other value is formatted by CodeUtils.distance
        // inside parentheses after the address.
        if (pref.isShopDeliveryDistance() && order.getDistance() != 0) {
            distanceSuffix = " (" + CodeUtils.distance(order.getDistance()) + ")";
        }

        // Concatenation into a String keeps only the plain text, so any styling from Html.fromHtml
        // is not carried into the result.
        delivery = shopPrefix.toString() + delivery + distanceSuffix;

        // Line mode follows the preference; setEllipsize then cuts overflowing text at the end
        // with an ellipsis.
        memoText.setSingleLine(pref.isMemoSingleLine());
        memoText.setEllipsize(TextUtils.TruncateAt.END);

        ControlUtils.setPickupNameAndIcon(shopText, order, session);
        pickupText.setText(pickup);
        deliveryText.setText(delivery);
        memoText.setText(order.getCustomerMemo());
        amountText.setText(CodeUtils.price(order.getAmount()));
        requestPaymentText.setText(CodeUtils.getOrderPayment(context, order.getRequestPaymentCodes()));
        deliveryFeeText.setText(DeliveryUtils.getDisplayDeliveryFee(order));

        // Shows the revised pickup time, the same time updatePickupDiff measures against.
        pickupDtText.setText(DateUtils.formatSimpleDateTime( order.getPickupDelayDt()));

        // The line is hidden only when the combined text is blank after trimming, so a shop prefix
        // or distance suffix alone keeps it visible.
        deliveryText.setVisibility(TextUtils.isEmpty(delivery.toString().trim()) ? View.GONE : View.VISIBLE);

        memoText.setVisibility(TextUtils.isEmpty(order.getCustomerMemo()) ? View.GONE : View.VISIBLE);

        int memoColor = StyleHelper.getMemoColorStyle(context, pref.getMemoColor());
        memoText.setTextColor(memoColor);

        // Initial render of the time-dependent fields; being public, the same refresh can run
        // again without rebinding.
        updateTimer();

        // 캐시 결제 유형별 상점명 배경
        shopTextRoundColor(order.getPaymentCashTypeCode());

        // 결제수단별 배경
        paymentRoundColor(order.getRequestPaymentCodes());

        // Runs last so it overrides the shop name, pickup and delivery text set above for that
        // partner code.
        if ("KIDARI".equals(order.getPartnerCode())) {
            setKidariOrder(order);
        }

    }

    /**
     * Moves the pickup address onto the delivery line and clears the pickup line, leaving
     * visibility and colors as set earlier.
     */
    private void setKidariOrder(OrderSummaryDto order) {
        CharSequence pickup;
        pickup = CodeUtils.getNewShortAddress(order.getPickupAddress(), order.getPickupAddressBunji(), order.getPickupAddressDetail(), order.getPickupAddressStreet(), order.getPickupAddressBuilding());

        shopText.setText(context.getString(R.string.kidari_order_message));
        pickupText.setText("");
        deliveryText.setText(pickup);
    }

    private void shopTextRoundColor(DomainType.PaymentCashTypeCode paymentCashTypeCode) {
        // mutate() gives this row its own drawable state so setColor does not recolor other views
        // sharing the background; the cast requires a GradientDrawable background.
        GradientDrawable myGrad = (GradientDrawable) shopText.getBackground().mutate();
        if (paymentCashTypeCode == DomainType.PaymentCashTypeCode.T) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_purple));
            shopText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        } else if (paymentCashTypeCode == DomainType.PaymentCashTypeCode.D) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_green));
            shopText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        } else if (paymentCashTypeCode == DomainType.PaymentCashTypeCode.M) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_yellow));
            // The yellow badge uses opaque black text instead of the theme text color.
            shopText.setTextColor(0xff000000);
        } else {
            myGrad.setColor(context.getResources().getColor(R.color.colorTransparent));
            shopText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        }
    }

    /**
     * Code A takes precedence over C when both are present; with neither, the background turns
     * fully transparent while the text color keeps whatever was set before.
     */
    private void paymentRoundColor(Set<DomainType.PaymentCode> paymentCode) {
        GradientDrawable myGrad = (GradientDrawable) requestPaymentText.getBackground().mutate();
        if (paymentCode.contains(DomainType.PaymentCode.A)) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_purple));
            requestPaymentText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        } else if (paymentCode.contains(DomainType.PaymentCode.C)) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_green));
            requestPaymentText.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        } else {
            myGrad.setColor(0x00000000);
        }
    }

    private void updateDelayDiff() {
        // Remaining delay in milliseconds, shown as whole seconds rounded up, e.g. 1500 ms becomes
        // 2; zero or negative hides the text.
        long millis = order.get_deliverAssignDelayMillis();
        delaySecondsText.setVisibility(millis > 0 ? View.VISIBLE : View.GONE);
        delaySecondsText.setText(FormatUtils.int2string((int) Math.ceil(millis / 1000.0)));
    }

    private void updatePickupDiff() {
        // Pickup-time difference used for the icons, e.g. -3 minutes shows danger, -7 minutes
        // shows warn and -12 minutes shows info.
        long diff = DateUtils.diff(order.getPickupDelayDt(), DateUtils.currentDate(0));

        boolean isDanger = diff > -5 * 60 * 1000;
        boolean isWarn = diff > -10 * 60 * 1000;

        dangerImage.setVisibility(isDanger ? View.VISIBLE : View.GONE);
        warnImage.setVisibility(!isDanger && isWarn ? View.VISIBLE : View.GONE);
        infoImage.setVisibility(!isDanger && !isWarn ? View.VISIBLE : View.GONE);

        pickupDiffText.setText(DateUtils.diff2minute(diff));

        // All three dates are dereferenced here and must be non-null.
        long requestDt = order.getPickupRequestDt().getTime();
        long delayDt = order.getPickupDelayDt().getTime();
        long regDt = order.getRequestDt().getTime();

        String delayText = "";
        // Shown only when the revised pickup differs from the requested one; integer division
        // truncates, so 15 minutes later gives "(15분)" and 90 seconds gives "(1분)".
        if (requestDt != delayDt) {
            delayText = String.format("(%s)", ((delayDt - requestDt) / 60 / 1000) + "분");
            pickupDelayText.setText(delayText);
        }

        String minuteText = "";
        // For this partner code only, shows the gap between the requested pickup time and the
        // request time, with trimmed minute text.
        if ("BAEMINRIDE".equals(order.getPartnerCode())) {
            String minuteDiff = DateUtils.diff2minute(requestDt-regDt);
            minuteText = String.format("(%s)", minuteDiff.trim() + "분");
            pickupMinuteText.setText(minuteText);
        }

        // Visibility comes from the local strings rather than the view text, so stale text from a
        // recycled row is hidden when the current order does not qualify.
        pickupDelayText.setVisibility(!TextUtils.isEmpty(delayText) ? View.VISIBLE : View.GONE);
        pickupMinuteText.setVisibility(!TextUtils.isEmpty(minuteText) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each step reads the bound order on its own, so the two refreshes do not depend on each
     * other.
     */
    public void updateTimer() {
        updateDelayDiff();
        updatePickupDiff();
    }

    @Override
    public void onClick(View view) {
        if (view == containerLayout) {
            // Row taps are ignored while the delay countdown is visible; the map button works
            // regardless.
            if (delaySecondsText.getVisibility() != View.VISIBLE) {
                listener.onOrderReadyHolderClick(order);
            }
        } else if (view == mapButton) {
            listener.onOrderReadyHolderMap(order);
        }
    }
}
