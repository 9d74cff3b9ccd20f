/*
 * Binds order summaries into one row layout showing status, pickup and delivery addresses, amount,
 * payment, staff name and pickup times. setOrder fills the text fields, then colors the row
 * background by process status and colors the shop and payment badges by cash type and payment
 * codes. Orders from one partner code then have their shop and address fields overwritten. The
 * staff used for the pickup name and icon is read once from the application controller when the
 * adapter is built. Each holder writes through a data binding object created from its row view.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Set;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.common.common.widget.recycler.BaseRecyclerViewAdapter;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.common.ControlUtils;
import kr.co.galvazo.app.delivery.databinding.ItemOrderOtherDeliverViewBinding;

public class OrderOtherDeliverViewRecyclerAdapter extends BaseRecyclerViewAdapter<OrderSummaryDto, OrderOtherDeliverViewRecyclerAdapter.OrderOtherDeliverViewRecyclerHolder> {
    private Context context;
    private StaffSummaryDto staff;

    public OrderOtherDeliverViewRecyclerAdapter(Context context) {
        this.context = context;
        // Read only here, so a staff change made later is not seen by this adapter.
        this.staff = AppController.getInstance().getStaff();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_other_deliver_view, parent, false);
        return new OrderOtherDeliverViewRecyclerHolder(v);
    }

    @Override
    public void onBindView(OrderOtherDeliverViewRecyclerHolder holder, int position) {
        OrderSummaryDto order = getItem(position);
        // A null item leaves the row unbound, so it keeps whatever it showed before.
        if(order != null) {
            setOrder(holder.binding, order);
        }
    }

    public void setOrder(ItemOrderOtherDeliverViewBinding binding, OrderSummaryDto order) {
        CharSequence processStatusCode = CodeUtils.getOrderProcessStatus(context, order.getProcessStatusCode());
        CodeUtils.getOrderCompleteStatus(context, order.getCompleteStatusCode());

        String pickupAddress = order.getPickupAddress();
        String pickupAddressBunji = order.getPickupAddressBunji();
        String pickupAddressDetail = order.getPickupAddressDetail();
        String pickupAddressStreet = order.getPickupAddressStreet();
        String pickupAddressBuilding = order.getPickupAddressBuilding();
        CharSequence shortPickupAddress = CodeUtils.getNewShortAddress(pickupAddress, pickupAddressBunji, pickupAddressDetail, pickupAddressStreet, pickupAddressBuilding);

        String deliveryAddress = order.getDeliveryAddress();
        String deliveryAddressBunji = order.getDeliveryAddressBunji();
        String deliveryAddressDetail = order.getDeliveryAddressDetail();
        String deliveryAddressStreet = order.getDeliveryAddressStreet();
        String deliveryAddressBuilding = order.getDeliveryAddressBuilding();
        CharSequence shortDeliveryAddress = CodeUtils.getNewShortAddress(deliveryAddress, deliveryAddressBunji, deliveryAddressDetail, deliveryAddressStreet, deliveryAddressBuilding);

        // The delivery line is the pickup dong, then " >> ", then the short delivery address and
        // distance. An empty pickup address drops the prefix, and a zero distance drops the
        // parenthesised part.
        CharSequence shortAddress = TextUtils.isEmpty(pickupAddress) ? "" : CodeUtils.getShortDong(pickupAddress) + " >> ";

        String distance = order.getDistance() == 0 ? "" : " (" + CodeUtils.distance(order.getDistance()) + ")";

        shortAddress = shortAddress + (shortDeliveryAddress + distance);

        updatePickupDiff(binding, order);

        String staffName = TextUtils.isEmpty(order.getStaffName()) ? "" : order.getStaffName();

        ControlUtils.setPickupNameAndIcon(binding.textShop, order, staff);

        binding.textStatus.setText(processStatusCode);
        binding.textPickup.setText(shortPickupAddress);
        binding.textDelivery.setText(shortAddress);
        binding.textAmount.setText(CodeUtils.price(order.getAmount()));
        binding.textRequestPayment.setText(CodeUtils.getOrderPayment(context, order.getRequestPaymentCodes()));
        binding.textStaffName.setText(staffName);
        binding.textPickupDt.setText(DateUtils.formatDatetime(order.getPickupDelayDt()));

        // Hidden only when the combined line is blank after trimming.
        binding.textDelivery.setVisibility(TextUtils.isEmpty(shortAddress.toString().trim()) ? View.GONE : View.VISIBLE);

        backgrounColor(binding, order.getProcessStatusCode());
        shopTextRoundColor(binding, order.getPaymentCashTypeCode());
        paymentRoundColor(binding, order.getRequestPaymentCodes());

        // For this partner code the shop label becomes a fixed message, the pickup line is
        // cleared, and the delivery line shows the pickup address instead. It runs last so it
        // overrides the values set above.
        if("KIDARI".equals(order.getPartnerCode())) {
            setKidariOrder(binding, order);
        }
    }

    private void setKidariOrder(ItemOrderOtherDeliverViewBinding binding, OrderSummaryDto order) {
        String pickupAddress = order.getPickupAddress();
        String pickupAddressBunji = order.getPickupAddressBunji();
        String pickupAddressDetail = order.getPickupAddressDetail();
        String pickupAddressStreet = order.getPickupAddressStreet();
        String pickupAddressBuilding = order.getPickupAddressBuilding();
        CharSequence shortPickupAddress = CodeUtils.getNewShortAddress(pickupAddress, pickupAddressBunji, pickupAddressDetail, pickupAddressStreet, pickupAddressBuilding);

        binding.textShop.setText(context.getString(R.string.kidari_order_message));
        binding.textPickup.setText("");
        binding.textDelivery.setText(shortPickupAddress);
    }

    /**
     * Process statuses DB and DP get solid blue and brown backgrounds. Every other status gets the
     * default drawable, which also resets rows that are recycled.
     */
    private void backgrounColor(ItemOrderOtherDeliverViewBinding binding, DomainType.ProcessStatusCode processStatusCode) {
        if (processStatusCode == DomainType.ProcessStatusCode.DB) {
            binding.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.background_color_blue));
        } else if (processStatusCode == DomainType.ProcessStatusCode.DP) {
            binding.layoutContent.setBackgroundColor(context.getResources().getColor(R.color.background_color_brown));
        } else {
            binding.layoutContent.setBackgroundResource(R.drawable.view_background_def);
        }
    }

    private void shopTextRoundColor(ItemOrderOtherDeliverViewBinding binding, DomainType.PaymentCashTypeCode paymentCashTypeCode) {
        // mutate() gives this view its own drawable state, so the color change does not tint other
        // rows that share the background.
        GradientDrawable myGrad = (GradientDrawable) binding.textShop.getBackground().mutate();

        // Cash types T, D and M get purple, green and yellow badges. Yellow uses black text and
        // the others use the theme text color; any other type gets a transparent badge.
        if (paymentCashTypeCode == DomainType.PaymentCashTypeCode.T) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_purple));
            binding.textShop.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));

        } else if (paymentCashTypeCode == DomainType.PaymentCashTypeCode.D) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_green));
            binding.textShop.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));

        } else if (paymentCashTypeCode == DomainType.PaymentCashTypeCode.M) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_yellow));
            binding.textShop.setTextColor(Color.BLACK);

        } else {
            myGrad.setColor(context.getResources().getColor(R.color.colorTransparent));
            binding.textShop.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));
        }
    }

    private void paymentRoundColor(ItemOrderOtherDeliverViewBinding binding, Set<DomainType.PaymentCode> paymentCodes) {
        GradientDrawable myGrad = (GradientDrawable) binding.textRequestPayment.getBackground().mutate();

        // Checked in order, so A wins over C when both are present. With neither, the badge is
        // transparent.
        if (paymentCodes.contains(DomainType.PaymentCode.A)) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_purple));
            binding.textRequestPayment.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));

        } else if (paymentCodes.contains(DomainType.PaymentCode.C)) {
            myGrad.setColor(context.getResources().getColor(R.color.round_color_green));
            binding.textRequestPayment.setTextColor(context.getResources().getColor(R.color.themecolor_textMain));

        } else {
            myGrad.setColor(Color.TRANSPARENT);
        }
    }

    /**
     * Shows the time from now to the pickup delay time and the added delay in whole minutes. For
     * one partner code it also shows the minutes between the request and the pickup request.
     */
    private void updatePickupDiff(ItemOrderOtherDeliverViewBinding binding, OrderSummaryDto order) {
      long pickupDiff = DateUtils.diff(order.getPickupDelayDt(), DateUtils.currentDate(0));
      binding.textPickupDiff.setText(DateUtils.diff2string(pickupDiff, false));

      long pickupRequestDt = order.getPickupRequestDt().getTime();
      long pickupDelayDt = order.getPickupDelayDt().getTime();
      long requestDt = order.getRequestDt().getTime();

      String delayTime = "";

      if (pickupRequestDt != pickupDelayDt) {
          // Integer division keeps whole minutes: a push of 1,050,000 ms shows 17.
          delayTime = "(" + (pickupDelayDt - pickupRequestDt) / 60 / 1000 + "분)";
          binding.textPickupDelay.setText(delayTime);
      }

      String pickupMinute = "";

      if("BAEMINRIDE".equals(order.getPartnerCode())) {
          pickupMinute = DateUtils.diff2minute(pickupRequestDt - requestDt);
          pickupMinute = String.format("(%s)", pickupMinute.trim() + "분");
          binding.textPickupMinute.setText(pickupMinute);
      }

      // A label is visible only when this bind produced text for it. When the delay times match,
      // the old delay text is hidden rather than cleared.
      binding.textPickupDelay.setVisibility(TextUtils.isEmpty(delayTime) ?  View.GONE : View.VISIBLE);
      binding.textPickupMinute.setVisibility(TextUtils.isEmpty(pickupMinute) ?  View.GONE : View.VISIBLE);
    }

    /**
     * binding comes from DataBindingUtil.bind on the inflated row view, and it is what setOrder
     * writes to.
     */
    public class OrderOtherDeliverViewRecyclerHolder extends RecyclerView.ViewHolder {
        ItemOrderOtherDeliverViewBinding binding;

        public OrderOtherDeliverViewRecyclerHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
