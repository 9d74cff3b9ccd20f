/*
 * Binds an order's payment panel to an order summary and a click listener. The summary's advance,
 * total, cash and coupon prices fill four text views, and one listener is shared by the cancel,
 * check, close, OK and receipt buttons. The other views, such as the card entry field, installment
 * spinner, card list and layout groups, are exposed as fields for callers to drive directly and
 * carry no binding expressions. Setters record a dirty bit and request a rebind. executeBindings
 * takes and clears the bits, reads all four prices together when the summary or a full refresh is
 * pending, then updates listeners and texts.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.common.databinding.view.OrderSummaryView;
import kr.co.galvazo.app.delivery.R;

public class IncludeOrderPaymentV2ImsiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 10 to 24 to views found by id. Slots 0 to 9 are the root, the four price texts
     * and the five buttons, which are located by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 10);
        sViewsWithIds.put(R.id.layout_payment_content, 11);
        sViewsWithIds.put(R.id.layout_payment_message, 12);
        sViewsWithIds.put(R.id.text_payment_message, 13);
        sViewsWithIds.put(R.id.text_payment_explain, 14);
        sViewsWithIds.put(R.id.layout_payment_advance, 15);
        sViewsWithIds.put(R.id.layout_payment_cash, 16);
        sViewsWithIds.put(R.id.layout_payment_coupon, 17);
        sViewsWithIds.put(R.id.text_payment_card, 18);
        sViewsWithIds.put(R.id.text_proval_total, 19);
        sViewsWithIds.put(R.id.edit_payment_card, 20);
        sViewsWithIds.put(R.id.spin_payment_card_installment, 21);
        sViewsWithIds.put(R.id.layout_payment_card, 22);
        sViewsWithIds.put(R.id.list_payment_card, 23);
        sViewsWithIds.put(R.id.layout_send, 24);
    }
    // views
    public final android.widget.Button buttonPaymentCancel;
    public final android.widget.Button buttonPaymentCheck;
    public final android.widget.Button buttonPaymentClose;
    public final android.widget.Button buttonPaymentOk;
    public final android.widget.Button buttonPaymentReceipt;
    public final android.widget.EditText editPaymentCard;
    public final android.widget.LinearLayout layoutPaymentAdvance;
    public final android.widget.LinearLayout layoutPaymentCard;
    public final android.widget.LinearLayout layoutPaymentCash;
    public final android.widget.LinearLayout layoutPaymentContent;
    public final android.widget.LinearLayout layoutPaymentCoupon;
    public final android.widget.LinearLayout layoutPaymentMessage;
    public final android.widget.LinearLayout layoutSend;
    public final android.support.v7.widget.RecyclerView listPaymentCard;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Spinner spinPaymentCardInstallment;
    public final android.widget.TextView textPaymentAdvance;
    public final android.widget.TextView textPaymentAmount;
    public final android.widget.TextView textPaymentCard;
    public final android.widget.TextView textPaymentCash;
    public final android.widget.TextView textPaymentCoupon;
    public final android.widget.TextView textPaymentExplain;
    public final android.widget.TextView textPaymentMessage;
    public final android.widget.TextView textProvalTotal;
    public final android.widget.TextView textTitle;
    // variables
    private OrderSummaryView mOrderSummaryView;
    private android.view.View.OnClickListener mOnClickView;
    /**
     * Bits: 0x1 is the summary, 0x2 the listener and 0x4 a full refresh. The -1L start makes
     * hasPendingBindings true from construction until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderPaymentV2ImsiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 25 is the slot count for indexes 0 through 24 and must stay at least one above the
        // highest index used in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.buttonPaymentCancel = (android.widget.Button) bindings[6];
        this.buttonPaymentCancel.setTag(null);
        this.buttonPaymentCheck = (android.widget.Button) bindings[9];
        this.buttonPaymentCheck.setTag(null);
        this.buttonPaymentClose = (android.widget.Button) bindings[5];
        this.buttonPaymentClose.setTag(null);
        this.buttonPaymentOk = (android.widget.Button) bindings[8];
        this.buttonPaymentOk.setTag(null);
        this.buttonPaymentReceipt = (android.widget.Button) bindings[7];
        this.buttonPaymentReceipt.setTag(null);
        this.editPaymentCard = (android.widget.EditText) bindings[20];
        this.layoutPaymentAdvance = (android.widget.LinearLayout) bindings[15];
        this.layoutPaymentCard = (android.widget.LinearLayout) bindings[22];
        this.layoutPaymentCash = (android.widget.LinearLayout) bindings[16];
        this.layoutPaymentContent = (android.widget.LinearLayout) bindings[11];
        this.layoutPaymentCoupon = (android.widget.LinearLayout) bindings[17];
        this.layoutPaymentMessage = (android.widget.LinearLayout) bindings[12];
        this.layoutSend = (android.widget.LinearLayout) bindings[24];
        this.listPaymentCard = (android.support.v7.widget.RecyclerView) bindings[23];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinPaymentCardInstallment = (android.widget.Spinner) bindings[21];
        this.textPaymentAdvance = (android.widget.TextView) bindings[2];
        this.textPaymentAdvance.setTag(null);
        this.textPaymentAmount = (android.widget.TextView) bindings[1];
        this.textPaymentAmount.setTag(null);
        this.textPaymentCard = (android.widget.TextView) bindings[18];
        this.textPaymentCash = (android.widget.TextView) bindings[3];
        this.textPaymentCash.setTag(null);
        this.textPaymentCoupon = (android.widget.TextView) bindings[4];
        this.textPaymentCoupon.setTag(null);
        this.textPaymentExplain = (android.widget.TextView) bindings[14];
        this.textPaymentMessage = (android.widget.TextView) bindings[13];
        this.textProvalTotal = (android.widget.TextView) bindings[19];
        this.textTitle = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone forces a full refresh, because both masks used in
                // executeBindings include that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8 and 6 are the same ones passed to notifyPropertyChanged in the setters. Unknown
        // ids return false so the caller can tell the variable was not consumed.
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setOrderSummaryView((OrderSummaryView) variable);
                break;
            case 6 :
                setOnClickView((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * A change to the summary re-reads all four prices, not only the one that differs.
     */
    public void setOrderSummaryView(OrderSummaryView OrderSummaryView) {
        this.mOrderSummaryView = OrderSummaryView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public OrderSummaryView getOrderSummaryView() {
        return mOrderSummaryView;
    }
    public void setOnClickView(android.view.View.OnClickListener OnClickView) {
        this.mOnClickView = OnClickView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClickView() {
        return mOnClickView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken under the same lock the setters use, so a bit set after this point
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSummaryView orderSummaryView = mOrderSummaryView;
        java.lang.String orderSummaryViewCouponPrice = null;
        java.lang.String orderSummaryViewAdvancePrice = null;
        java.lang.String orderSummaryViewCashPrice = null;
        java.lang.String orderSummaryViewTotalPrice = null;
        android.view.View.OnClickListener onClickView = mOnClickView;

        // For example, after setOrderSummaryView alone the flags are 0x1. 0x1 & 0x5 is non-zero,
        // so the prices are read, while 0x1 & 0x6 is 0, so the button listeners are left as they
        // are.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null summary all four prices stay null, and the setText calls below clear
                // the four text views.
                if (orderSummaryView != null) {
                    // read orderSummaryView.couponPrice
                    orderSummaryViewCouponPrice = orderSummaryView.getCouponPrice();
                    // read orderSummaryView.advancePrice
                    orderSummaryViewAdvancePrice = orderSummaryView.getAdvancePrice();
                    // read orderSummaryView.cashPrice
                    orderSummaryViewCashPrice = orderSummaryView.getCashPrice();
                    // read orderSummaryView.totalPrice
                    orderSummaryViewTotalPrice = orderSummaryView.getTotalPrice();
                }
        }

        // A null listener here removes click handling from all five buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonPaymentCancel.setOnClickListener(onClickView);
            this.buttonPaymentCheck.setOnClickListener(onClickView);
            this.buttonPaymentClose.setOnClickListener(onClickView);
            this.buttonPaymentOk.setOnClickListener(onClickView);
            this.buttonPaymentReceipt.setOnClickListener(onClickView);
        }
        // Uses the same 0x5 mask as the read above, so the four locals are filled whenever they
        // are written. The amount view receives the total price.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPaymentAdvance, orderSummaryViewAdvancePrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPaymentAmount, orderSummaryViewTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPaymentCash, orderSummaryViewCashPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPaymentCoupon, orderSummaryViewCouponPrice);
        }
    }

    public static IncludeOrderPaymentV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderPaymentV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IncludeOrderPaymentV2ImsiBinding>inflate(inflater, R.layout.include_order_payment_v2_imsi, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderPaymentV2ImsiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderPaymentV2ImsiBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.include_order_payment_v2_imsi, null, false), bindingComponent);
    }
    public static IncludeOrderPaymentV2ImsiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderPaymentV2ImsiBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding a view that is not this layout's root fails here, and the message shows the tag
        // that was found.
        if (!"layout/include_order_payment_v2_imsi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderPaymentV2ImsiBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): orderSummaryView
        flag 1 (0x2L): onClickView
        flag 2 (0x4L): null
    flag mapping end*/
}
