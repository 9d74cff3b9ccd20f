/*
 * Binds a delivery-editing layout to two variables: an OrderSummaryView, which supplies the short
 * address text, and a click listener placed on the address, cancel and OK buttons. The constructor
 * maps fourteen views and schedules a full rebind, and each setter records its own dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits. It rereads the address only
 * when the summary or full bit is set, and reattaches the listener only when the listener or full
 * bit is set. The name, phone and address-detail fields carry no bound values.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.galvazo.app.common.databinding.view.OrderSummaryView;
import kr.co.galvazo.app.delivery.R;

public class IncludeOrderEditDeliveryV2ImsiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 13 hold views found by id, such as the name, phone and detail fields; slots 0 to
     * 4 are tagged views that carry bindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_edit_delivery_title, 5);
        sViewsWithIds.put(R.id.layout_group_edit_delivery_name, 6);
        sViewsWithIds.put(R.id.edit_edit_delivery_name, 7);
        sViewsWithIds.put(R.id.header_edit_delivery_tel, 8);
        sViewsWithIds.put(R.id.edit_edit_delivery_tel, 9);
        sViewsWithIds.put(R.id.header_edit_delivery_address, 10);
        sViewsWithIds.put(R.id.edit_edit_delivery_address_detail, 11);
        sViewsWithIds.put(R.id.edit_edit_delivery_address_detail2, 12);
        sViewsWithIds.put(R.id.layout_send, 13);
    }

    public final ImageButton buttonEditDeliveryAddress;
    public final Button buttonEditDeliveryCancel;
    public final Button buttonEditDeliveryOk;
    public final EditText editEditDeliveryAddressDetail;
    public final EditText editEditDeliveryAddressDetail2;
    public final EditText editEditDeliveryName;
    public final EditText editEditDeliveryTel;
    public final TextView headerEditDeliveryAddress;
    public final TextView headerEditDeliveryTel;
    public final LinearLayout layoutGroupEditDeliveryName;
    public final LinearLayout layoutSend;
    /**
     * 0x1 is the summary, 0x2 the listener and 0x4 a full rebind; invalidateAll in the constructor
     * overwrites the initial -1.
     */
    private long mDirtyFlags = -1L;
    private OrderSummaryView mOrderSummaryView;
    private OnClickListener mOnClickView;
    private final LinearLayout mboundView0;
    public final TextView textEditDeliveryAddress;
    public final TextView textEditDeliveryTitle;

    public IncludeOrderEditDeliveryV2ImsiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots; if the view at a slot has a different type, the casts below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.buttonEditDeliveryAddress = (ImageButton) bindings[1];
        // Only the tagged slots 0 to 4 have their binding tags cleared.
        this.buttonEditDeliveryAddress.setTag(null);
        this.buttonEditDeliveryCancel = (Button) bindings[3];
        this.buttonEditDeliveryCancel.setTag(null);
        this.buttonEditDeliveryOk = (Button) bindings[4];
        this.buttonEditDeliveryOk.setTag(null);
        this.editEditDeliveryAddressDetail = (EditText) bindings[11];
        this.editEditDeliveryAddressDetail2 = (EditText) bindings[12];
        this.editEditDeliveryName = (EditText) bindings[7];
        this.editEditDeliveryTel = (EditText) bindings[9];
        this.headerEditDeliveryAddress = (TextView) bindings[10];
        this.headerEditDeliveryTel = (TextView) bindings[8];
        this.layoutGroupEditDeliveryName = (LinearLayout) bindings[6];
        this.layoutSend = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textEditDeliveryAddress = (TextView) bindings[2];
        this.textEditDeliveryAddress.setTag(null);
        this.textEditDeliveryTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Sets exactly 0x4, which matches both the 0x5 and 0x6 masks, so the next pass
                    // redoes everything.
                    mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 6 and 8 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // yields false.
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
     * Bit 0x1 makes the next pass redo only the address text, not the listeners.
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
    /**
     * Bit 0x2 makes the next pass reattach the listener to all three buttons.
     */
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
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets setters called during this pass set
        // bits for the following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence orderSummaryViewDeliveryShortAddress = null;
        android.view.View.OnClickListener onClickView = mOnClickView;
        OrderSummaryView orderSummaryView = mOrderSummaryView;

        // Example: with flags 0x1, 0x1 & 0x5 = 1, so the address is reread, while 0x1 & 0x6 = 0
        // leaves the listeners untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null summary leaves the address null, and that null is then handed to the text
                // adapter.
                if (orderSummaryView != null) {
                    // read orderSummaryView.deliveryShortAddress
                    orderSummaryViewDeliveryShortAddress = orderSummaryView.getDeliveryShortAddress();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The same listener handles all three buttons, so telling them apart is up to the
                // listener, using the view it receives.
                this.buttonEditDeliveryAddress.setOnClickListener(onClickView);
                this.buttonEditDeliveryCancel.setOnClickListener(onClickView);
                this.buttonEditDeliveryOk.setOnClickListener(onClickView);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textEditDeliveryAddress, orderSummaryViewDeliveryShortAddress);
        }
    }

    public static IncludeOrderEditDeliveryV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditDeliveryV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeOrderEditDeliveryV2ImsiBinding)DataBindingUtil.<IncludeOrderEditDeliveryV2ImsiBinding>inflate(inflater, R.layout.include_order_edit_delivery_v2_imsi, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderEditDeliveryV2ImsiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditDeliveryV2ImsiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then delegates to bind for the tag check and
        // construction.
        return bind(inflater.inflate(R.layout.include_order_edit_delivery_v2_imsi, null, false), bindingComponent);
    }
    public static IncludeOrderEditDeliveryV2ImsiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditDeliveryV2ImsiBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag causes a RuntimeException that names the tag
        // found.
        if (!"layout/include_order_edit_delivery_v2_imsi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderEditDeliveryV2ImsiBinding(bindingComponent, view);
    }
}
