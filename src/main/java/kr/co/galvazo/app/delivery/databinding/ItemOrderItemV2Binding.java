/*
 * Binds one order line-item layout to an OrderItemView, writing its name, ea, price, options and
 * total price strings into five text views. No view is looked up by id, so the constructor takes
 * the root and all five text views from the mapped array. setOrderItemView sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings rewrites all five texts when either bit is pending.
 * The static helpers inflate or bind instances, and bind checks the layout tag first.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.common.databinding.view.OrderItemView;
import kr.co.galvazo.app.delivery.R;

public class ItemOrderItemV2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.View mboundView0;
    public final android.widget.TextView textEa;
    public final android.widget.TextView textName;
    public final android.widget.TextView textOptions;
    public final android.widget.TextView textPrice;
    public final android.widget.TextView textTotalPrice;
    // variables
    private OrderItemView mOrderItemView;
    private long mDirtyFlags = -1L;

    public ItemOrderItemV2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five text views at 1 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.textEa = (android.widget.TextView) bindings[2];
        // Tags are cleared on each view once it is stored in its field.
        this.textEa.setTag(null);
        this.textName = (android.widget.TextView) bindings[1];
        this.textName.setTag(null);
        this.textOptions = (android.widget.TextView) bindings[4];
        this.textOptions.setTag(null);
        this.textPrice = (android.widget.TextView) bindings[3];
        this.textPrice.setTag(null);
        this.textTotalPrice = (android.widget.TextView) bindings[5];
        this.textTotalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag without a variable. It forces a full rebind and overwrites any
                // pending 0x1.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 7 is the orderItemView variable and is also passed to notifyPropertyChanged. An
            // object of another type under id 7 fails the cast; other ids return false.
            case 7 :
                setOrderItemView((OrderItemView) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setOrderItemView(OrderItemView OrderItemView) {
        this.mOrderItemView = OrderItemView;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so a set made right after construction leaves 0x3 for
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public OrderItemView getOrderItemView() {
        return mOrderItemView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so changes inside the OrderItemView show up only when the
        // setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter call during this
            // pass raises a new bit and another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemView orderItemView = mOrderItemView;
        java.lang.String orderItemViewName = null;
        java.lang.String orderItemViewEa = null;
        java.lang.String orderItemViewPrice = null;
        java.lang.String orderItemViewOptions = null;
        java.lang.String orderItemViewTotalPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null orderItemView leaves all five strings null, so the text views are cleared
                // rather than keeping old values.
                if (orderItemView != null) {
                    // read orderItemView.name
                    orderItemViewName = orderItemView.getName();
                    // read orderItemView.ea
                    orderItemViewEa = orderItemView.getEa();
                    // read orderItemView.price
                    orderItemViewPrice = orderItemView.getPrice();
                    // read orderItemView.options
                    orderItemViewOptions = orderItemView.getOptions();
                    // read orderItemView.totalPrice
                    orderItemViewTotalPrice = orderItemView.getTotalPrice();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked case: after invalidateAll only, dirtyFlags is 0x2 and 0x2 & 0x3 is nonzero,
            // so all five views are written, with null text if no item was set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, orderItemViewName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEa, orderItemViewEa);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, orderItemViewPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOptions, orderItemViewOptions);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalPrice, orderItemViewTotalPrice);
        }
    }

    public static ItemOrderItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderItemV2Binding>inflate(inflater, R.layout.item_order_item_v2, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderItemV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderItemV2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent still passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_order_item_v2, null, false), bindingComponent);
    }
    public static ItemOrderItemV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderItemV2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // naming the tag found.
        if (!"layout/item_order_item_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderItemV2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): orderItemView
        flag 1 (0x2L): null
    flag mapping end*/
}
