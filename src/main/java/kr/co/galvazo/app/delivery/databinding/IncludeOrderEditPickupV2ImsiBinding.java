/*
 * Binds an order's pickup-edit panel to two variables. The order summary supplies a short pickup
 * address for one text view, and a single click listener is shared by the address, cancel and OK
 * buttons. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and pushes only the matching values into the
 * views. Instances come from the static inflate and bind factories, and construction ends with a
 * full refresh so the first pass writes every bound view.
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

public class IncludeOrderEditPickupV2ImsiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 5 to 12 of the bindings array to views that are looked up by id and have no
     * binding expression. The bound views in slots 0 to 4 are located by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_edit_pickup_title, 5);
        sViewsWithIds.put(R.id.layout_group_edit_pickup_name, 6);
        sViewsWithIds.put(R.id.edit_edit_pickup_name, 7);
        sViewsWithIds.put(R.id.text_edit_pickup_tel_header, 8);
        sViewsWithIds.put(R.id.edit_edit_pickup_tel, 9);
        sViewsWithIds.put(R.id.header_edit_pickup_address, 10);
        sViewsWithIds.put(R.id.edit_edit_pickup_address_detail, 11);
        sViewsWithIds.put(R.id.layout_send, 12);
    }
    // views
    public final android.widget.ImageButton buttonEditPickupAddress;
    public final android.widget.Button buttonEditPickupCancel;
    public final android.widget.Button buttonEditPickupOk;
    public final android.widget.EditText editEditPickupAddressDetail;
    public final android.widget.EditText editEditPickupName;
    public final android.widget.EditText editEditPickupTel;
    public final android.widget.TextView headerEditPickupAddress;
    public final android.widget.LinearLayout layoutGroupEditPickupName;
    public final android.widget.LinearLayout layoutSend;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView textEditPickupAddress;
    public final android.widget.TextView textEditPickupTelHeader;
    public final android.widget.TextView textEditPickupTitle;
    // variables
    private OrderSummaryView mOrderSummaryView;
    private android.view.View.OnClickListener mOnClickView;
    /**
     * Starts at -1L with all bits set, so hasPendingBindings is already true before the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderEditPickupV2ImsiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 13 is the slot count for indexes 0 through 12, and it must cover the highest index
        // in sViewsWithIds. Adding views to the layout means raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buttonEditPickupAddress = (android.widget.ImageButton) bindings[1];
        this.buttonEditPickupAddress.setTag(null);
        this.buttonEditPickupCancel = (android.widget.Button) bindings[3];
        this.buttonEditPickupCancel.setTag(null);
        this.buttonEditPickupOk = (android.widget.Button) bindings[4];
        this.buttonEditPickupOk.setTag(null);
        this.editEditPickupAddressDetail = (android.widget.EditText) bindings[11];
        this.editEditPickupName = (android.widget.EditText) bindings[7];
        this.editEditPickupTel = (android.widget.EditText) bindings[9];
        this.headerEditPickupAddress = (android.widget.TextView) bindings[10];
        this.layoutGroupEditPickupName = (android.widget.LinearLayout) bindings[6];
        this.layoutSend = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textEditPickupAddress = (android.widget.TextView) bindings[2];
        this.textEditPickupAddress.setTag(null);
        this.textEditPickupTelHeader = (android.widget.TextView) bindings[8];
        this.textEditPickupTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Replaces the -1 start value with 0x4, which both masks in executeBindings (0x5 and 0x6)
        // match. The first pass therefore writes the address text and all three listeners, even
        // while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for variable ids this layout does not declare. A value of the wrong type
        // for id 8 or 6 throws ClassCastException at the cast.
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
     * A null summary is accepted. On the next pass it clears the address text.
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
        // The constructor registers no observed fields, so changes made inside an OrderSummaryView
        // do not trigger a rebind. To refresh the address, setOrderSummaryView has to be called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSummaryView orderSummaryView = mOrderSummaryView;
        CharSequence orderSummaryViewPickupShortAddress = null;
        android.view.View.OnClickListener onClickView = mOnClickView;

        // The 0x5 mask matches a summary change (0x1) or a full refresh (0x4). For example, after
        // only setOnClickView the flags are 0x2, 0x2 & 0x5 is 0, and the address text is left
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (orderSummaryView != null) {
                    // read orderSummaryView.pickupShortAddress
                    orderSummaryViewPickupShortAddress = orderSummaryView.getPickupShortAddress();
                }
        }

        // The 0x6 mask matches a listener change or a full refresh. A null listener removes the
        // click handling from all three buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonEditPickupAddress.setOnClickListener(onClickView);
            this.buttonEditPickupCancel.setOnClickListener(onClickView);
            this.buttonEditPickupOk.setOnClickListener(onClickView);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEditPickupAddress, orderSummaryViewPickupShortAddress);
        }
    }

    public static IncludeOrderEditPickupV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditPickupV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IncludeOrderEditPickupV2ImsiBinding>inflate(inflater, R.layout.include_order_edit_pickup_v2_imsi, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderEditPickupV2ImsiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditPickupV2ImsiBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.include_order_edit_pickup_v2_imsi, null, false), bindingComponent);
    }
    public static IncludeOrderEditPickupV2ImsiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditPickupV2ImsiBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view other than the root of this layout is rejected, and the exception message
        // includes the tag it actually carries.
        if (!"layout/include_order_edit_pickup_v2_imsi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderEditPickupV2ImsiBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): orderSummaryView
        flag 1 (0x2L): onClickView
        flag 2 (0x4L): null
    flag mapping end*/
}
