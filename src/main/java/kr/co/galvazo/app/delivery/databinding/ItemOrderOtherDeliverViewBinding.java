/*
 * Binds the item_order_other_deliver_view layout: it resolves the layout's fourteen views that
 * have ids into public fields and keeps the root private. It declares no variables and observes no
 * fields, so the work that binds data only clears the dirty flags. The static inflate and bind
 * methods all end in the constructor, either directly or through DataBindingUtil. bind accepts a
 * view only if it carries the layout's root tag.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import kr.co.galvazo.app.delivery.R;

public class ItemOrderOtherDeliverViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot that mapBindings fills with that view. Slot 0 is left for the
        // root, which has no entry here, so the values 1 to 14 plus the root give the 15 slots the
        // constructor asks for.
        sViewsWithIds.put(R.id.layout_view, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.text_shop, 3);
        sViewsWithIds.put(R.id.text_status, 4);
        sViewsWithIds.put(R.id.layout_delivery, 5);
        sViewsWithIds.put(R.id.text_pickup, 6);
        sViewsWithIds.put(R.id.text_delivery, 7);
        sViewsWithIds.put(R.id.text_amount, 8);
        sViewsWithIds.put(R.id.text_request_payment, 9);
        sViewsWithIds.put(R.id.text_staff_name, 10);
        sViewsWithIds.put(R.id.text_pickup_dt, 11);
        sViewsWithIds.put(R.id.text_pickup_diff, 12);
        sViewsWithIds.put(R.id.text_pickup_delay, 13);
        sViewsWithIds.put(R.id.text_pickup_minute, 14);
    }
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.LinearLayout layoutDelivery;
    @NonNull
    public final android.widget.LinearLayout layoutView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textAmount;
    @NonNull
    public final android.widget.TextView textDelivery;
    @NonNull
    public final android.widget.TextView textPickup;
    @NonNull
    public final android.widget.TextView textPickupDelay;
    @NonNull
    public final android.widget.TextView textPickupDiff;
    @NonNull
    public final android.widget.TextView textPickupDt;
    @NonNull
    public final android.widget.TextView textPickupMinute;
    @NonNull
    public final android.widget.TextView textRequestPayment;
    @NonNull
    public final android.widget.TextView textShop;
    @NonNull
    public final android.widget.TextView textStaffName;
    @NonNull
    public final android.widget.TextView textStatus;

    /**
     * Starts with every bit set, so a pending rebind is reported from the start. The constructor's
     * invalidateAll then narrows this to bit 0 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public ItemOrderOtherDeliverViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 15 must match the root plus the fourteen ids in sViewsWithIds. Each cast
        // below reads the slot that sViewsWithIds assigned, and a mismatch would give a wrong view
        // or a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.layoutDelivery = (android.widget.LinearLayout) bindings[5];
        this.layoutView = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, so the root no longer looks like an unbound
        // layout root. setRootTag then registers this binding on the root view.
        this.rootLayout.setTag(null);
        this.textAmount = (android.widget.TextView) bindings[8];
        this.textDelivery = (android.widget.TextView) bindings[7];
        this.textPickup = (android.widget.TextView) bindings[6];
        this.textPickupDelay = (android.widget.TextView) bindings[13];
        this.textPickupDiff = (android.widget.TextView) bindings[12];
        this.textPickupDt = (android.widget.TextView) bindings[11];
        this.textPickupMinute = (android.widget.TextView) bindings[14];
        this.textRequestPayment = (android.widget.TextView) bindings[9];
        this.textShop = (android.widget.TextView) bindings[3];
        this.textStaffName = (android.widget.TextView) bindings[10];
        this.textStatus = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with hasPendingBindings and executeBindings, so every read and
        // write of it happens under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * No variables exist for this layout, so every id is reported as not consumed by returning
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a concurrent invalidateAll is not
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemOrderOtherDeliverViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller does not pass one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderOtherDeliverViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderOtherDeliverViewBinding>inflate(inflater, kr.co.galvazo.app.delivery.R.layout.item_order_other_deliver_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderOtherDeliverViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderOtherDeliverViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. No parent layout params are applied, and
        // the caller must add the returned root to a container.
        return bind(inflater.inflate(kr.co.galvazo.app.delivery.R.layout.item_order_other_deliver_view, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderOtherDeliverViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderOtherDeliverViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, or one that has already
        // been bound, has a different tag and causes the throw.
        if (!"layout/item_order_other_deliver_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderOtherDeliverViewBinding(bindingComponent, view);
    }
}
