/*
 * Binds a small panel with a text field and cancel and OK buttons to one click listener, which
 * both buttons share. The title, field and send layout are exposed as fields for callers and carry
 * no binding expressions. setOnClickView marks bit 0x1 and invalidateAll marks bit 0x2, and each
 * requests a rebind. executeBindings clears the flags and reapplies the listener when either bit
 * is set. Instances come from the inflate and bind factories.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.delivery.R;

public class IncludeOrderEditShopMemoV2ImsiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 3 to 5 to views that are found by id. Slots 0 to 2 are the root and the two
     * buttons, which are located by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.edit_edit_pickup_delay_dt, 4);
        sViewsWithIds.put(R.id.layout_send, 5);
    }
    // views
    public final android.widget.Button buttonEditPickupDealyDtCancel;
    public final android.widget.Button buttonEditPickupDealyDtOk;
    public final android.widget.EditText editEditPickupDelayDt;
    public final android.widget.LinearLayout layoutSend;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView textTitle;
    // variables
    private android.view.View.OnClickListener mOnClickView;
    /**
     * Starts with all bits set, so a pending binding is reported from construction onward.
     * invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderEditShopMemoV2ImsiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover indexes 0 through 5. This count must grow if the layout gains views that
        // need slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonEditPickupDealyDtCancel = (android.widget.Button) bindings[1];
        this.buttonEditPickupDealyDtCancel.setTag(null);
        this.buttonEditPickupDealyDtOk = (android.widget.Button) bindings[2];
        this.buttonEditPickupDealyDtOk.setTag(null);
        this.editEditPickupDelayDt = (android.widget.EditText) bindings[4];
        this.layoutSend = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The first pass gives both buttons the current listener, which is null until
        // setOnClickView is called, so the buttons start with no click handling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 6 is accepted. Any other id returns false, and a non-listener value for
        // id 6 fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setOnClickView((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickView(android.view.View.OnClickListener OnClickView) {
        this.mOnClickView = OnClickView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClickView() {
        return mOnClickView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this panel is refreshed only through setOnClickView or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps a setter call made during the pass
            // from being dropped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickView = mOnClickView;
        // The 0x3 mask covers both flags. After only invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 is non-zero, so the listeners are applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonEditPickupDealyDtCancel.setOnClickListener(onClickView);
            this.buttonEditPickupDealyDtOk.setOnClickListener(onClickView);
        }
    }

    public static IncludeOrderEditShopMemoV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditShopMemoV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IncludeOrderEditShopMemoV2ImsiBinding>inflate(inflater, R.layout.include_order_edit_shop_memo_v2_imsi, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderEditShopMemoV2ImsiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditShopMemoV2ImsiBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_order_edit_shop_memo_v2_imsi, null, false), bindingComponent);
    }
    public static IncludeOrderEditShopMemoV2ImsiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditShopMemoV2ImsiBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag, and reports the tag that
        // was found.
        if (!"layout/include_order_edit_shop_memo_v2_imsi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderEditShopMemoV2ImsiBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickView
        flag 1 (0x2L): null
    flag mapping end*/
}
