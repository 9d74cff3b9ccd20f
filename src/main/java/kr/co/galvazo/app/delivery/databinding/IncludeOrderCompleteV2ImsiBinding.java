/*
 * Binds an order-completion layout to two variables: an OrderSummaryView that supplies the advance
 * and total price texts, and a click listener shared by the close and OK buttons. The constructor
 * finds the views once through mapBindings. After that, setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. Instances come from the static inflate and bind factories,
 * which check that the root view carries this layout's tag.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.galvazo.app.common.databinding.view.OrderSummaryView;
import kr.co.galvazo.app.delivery.R;

public class IncludeOrderCompleteV2ImsiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 12 of the bindings array for views that have an id but no
     * binding expression; slots 0 to 4 are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.layout_complte_delivery_fee, 6);
        sViewsWithIds.put(R.id.text_complete_delivery_fee, 7);
        sViewsWithIds.put(R.id.text_complete_card, 8);
        sViewsWithIds.put(R.id.text_complete_cash, 9);
        sViewsWithIds.put(R.id.edit_complete_cash, 10);
        sViewsWithIds.put(R.id.check_complete_coupon, 11);
        sViewsWithIds.put(R.id.layout_send, 12);
    }

    public final Button buttonCompleteClose;
    public final Button buttonCompleteOk;
    public final CheckBox checkCompleteCoupon;
    public final EditText editCompleteCash;
    public final LinearLayout layoutComplteDeliveryFee;
    public final LinearLayout layoutSend;
    /**
     * Bit 0x1 marks the summary as changed, 0x2 the listener and 0x4 a full rebind. Starting at -1
     * sets every bit until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    private OrderSummaryView mOrderSummaryView;
    private OnClickListener mOnClickView;
    private final LinearLayout mboundView0;
    public final TextView textCompleteAdvance;
    public final TextView textCompleteAmount;
    public final TextView textCompleteCard;
    public final TextView textCompleteCash;
    public final TextView textCompleteDeliveryFee;
    public final TextView textTitle;

    public IncludeOrderCompleteV2ImsiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots cover the five tagged views plus the eight id-mapped ones; each cast
        // below must match the view type at that slot, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buttonCompleteClose = (Button) bindings[3];
        // Only views found through a binding tag (slots 0 to 4) have that tag cleared; id-mapped
        // views keep theirs.
        this.buttonCompleteClose.setTag(null);
        this.buttonCompleteOk = (Button) bindings[4];
        this.buttonCompleteOk.setTag(null);
        this.checkCompleteCoupon = (CheckBox) bindings[11];
        this.editCompleteCash = (EditText) bindings[10];
        this.layoutComplteDeliveryFee = (LinearLayout) bindings[6];
        this.layoutSend = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCompleteAdvance = (TextView) bindings[2];
        this.textCompleteAdvance.setTag(null);
        this.textCompleteAmount = (TextView) bindings[1];
        this.textCompleteAmount.setTag(null);
        this.textCompleteCard = (TextView) bindings[8];
        this.textCompleteCash = (TextView) bindings[9];
        this.textCompleteDeliveryFee = (TextView) bindings[7];
        this.textTitle = (TextView) bindings[5];
        // invalidateAll then marks everything dirty, so the first executeBindings fills every
        // bound view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // This assigns rather than ORs, so any pending single-variable bits are
                    // dropped; the 0x4 bit alone matches both masks in executeBindings.
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until executeBindings resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell the variable is not part of this layout; a
        // value of the wrong type makes the cast throw ClassCastException.
        switch(variableId) {
            case 6 :
                setOnClickView((OnClickListener) variable);
                break;
            case 8 :
                setOrderSummaryView((OrderSummaryView) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the summary before taking the lock, then sets bit 0x1 so the next pass rereads both
     * price texts; notifying id 8 matches the id that setVariable routes here.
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
    public void setOnClickView(OnClickListener OnClickView) {
        this.mOnClickView = OnClickView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public OnClickListener getOnClickView() {
        return mOnClickView;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets its
        // bit again, and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderSummaryViewAdvancePrice = null;
        String orderSummaryViewTotalPrice = null;
        android.view.View.OnClickListener onClickView = mOnClickView;
        OrderSummaryView orderSummaryView = mOrderSummaryView;

        // Mask 0x5 is the summary bit or the full-rebind bit. Example: after only setOnClickView
        // the flags are 0x2, so 0x2 & 0x5 is 0 and the price texts are left alone, while 0x2 & 0x6
        // installs the listener.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null summary both strings stay null, and null is what the text adapter
                // receives.
                if (orderSummaryView != null) {
                    // read orderSummaryView.advancePrice
                    orderSummaryViewAdvancePrice = orderSummaryView.getAdvancePrice();
                    // read orderSummaryView.totalPrice
                    orderSummaryViewTotalPrice = orderSummaryView.getTotalPrice();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Both buttons get the same listener instance, so any distinction between them has
                // to be made inside it from the clicked view; a null listener is passed through as
                // is.
                this.buttonCompleteClose.setOnClickListener(onClickView);
                this.buttonCompleteOk.setOnClickListener(onClickView);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textCompleteAdvance, orderSummaryViewAdvancePrice);
            TextViewBindingAdapter.setText(this.textCompleteAmount, orderSummaryViewTotalPrice);
        }
    }

    public static IncludeOrderCompleteV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderCompleteV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by its id, attaches it to root only when
        // attachToRoot is true, and returns the binding for it.
        return (IncludeOrderCompleteV2ImsiBinding)DataBindingUtil.<IncludeOrderCompleteV2ImsiBinding>inflate(inflater, R.layout.include_order_complete_v2_imsi, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderCompleteV2ImsiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderCompleteV2ImsiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view starts detached; bind then
        // checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.include_order_complete_v2_imsi, null, false), bindingComponent);
    }
    public static IncludeOrderCompleteV2ImsiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderCompleteV2ImsiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, before any cast of its
        // children is attempted.
        if (!"layout/include_order_complete_v2_imsi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderCompleteV2ImsiBinding(bindingComponent, view);
    }
}
