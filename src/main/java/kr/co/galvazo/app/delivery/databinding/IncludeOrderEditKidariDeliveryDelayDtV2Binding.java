/*
 * Binds one layout's views, a root linear layout with two buttons, an edit text and several text
 * views, and wires a single click listener onto both buttons. The constructor resolves every view
 * once through mapBindings, then calls invalidateAll so the first pass of executeBindings applies
 * the current listener. setOnClickView and invalidateAll only raise bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later reads and clears those bits and pushes
 * the listener to the buttons. The static inflate and bind factories all end in the constructor,
 * after bind checks the root view's tag.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import kr.co.galvazo.app.delivery.R;

public class IncludeOrderEditKidariDeliveryDelayDtV2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression go to slots 3 to 7 of the array that
        // mapBindings fills; slots 0 to 2 come from the binding tags instead.
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.header_current_time, 4);
        sViewsWithIds.put(R.id.text_current_time, 5);
        sViewsWithIds.put(R.id.edit_delivery_request_dt, 6);
        sViewsWithIds.put(R.id.layout_send, 7);
    }
    // views
    public final android.widget.Button buttonEditDeliveryDealyDtCancel;
    public final android.widget.Button buttonEditDeliveryDealyDtOk;
    public final android.widget.EditText editDeliveryRequestDt;
    public final android.widget.TextView headerCurrentTime;
    public final android.widget.LinearLayout layoutSend;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView textCurrentTime;
    public final android.widget.TextView textTitle;
    // variables
    private android.view.View.OnClickListener mOnClickView;

    public IncludeOrderEditKidariDeliveryDelayDtV2Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The array size of 8 covers slots 0 to 7, so every view field below is read from a fixed
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttonEditDeliveryDealyDtCancel = (android.widget.Button) bindings[1];
        // Clearing the tag on tag-located views (slots 0, 1 and 2) removes the binding marker set
        // at inflation; the id-located views keep their tags.
        this.buttonEditDeliveryDealyDtCancel.setTag(null);
        this.buttonEditDeliveryDealyDtOk = (android.widget.Button) bindings[2];
        this.buttonEditDeliveryDealyDtOk.setTag(null);
        this.editDeliveryRequestDt = (android.widget.EditText) bindings[6];
        this.headerCurrentTime = (android.widget.TextView) bindings[4];
        this.layoutSend = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCurrentTime = (android.widget.TextView) bindings[5];
        this.textTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is harmless here, because the 0x2 bit alone already
                // passes the 0x3 test in executeBindings.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 6 is the same id that setOnClickView passes to notifyPropertyChanged, so
            // a generic setVariable call and the typed setter both reach the field.
            case 6 :
                setOnClickView((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is raised, so a rebind triggered by this call
     * reads the new listener.
     */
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
        // The binding observes no fields, so no field change ever marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter that runs concurrently
        // raises a fresh bit, which the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickView = mOnClickView;

        // Example: after only setOnClickView the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // buttons receive the listener; a null listener is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.buttonEditDeliveryDealyDtCancel.setOnClickListener(onClickView);
                    this.buttonEditDeliveryDealyDtOk.setOnClickListener(onClickView);
        }
    }
    // dirty flag: 0x1 = onClickView changed, 0x2 = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static IncludeOrderEditKidariDeliveryDelayDtV2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditKidariDeliveryDelayDtV2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (IncludeOrderEditKidariDeliveryDelayDtV2Binding)android.databinding.DataBindingUtil.<IncludeOrderEditKidariDeliveryDelayDtV2Binding>inflate(inflater, kr.co.galvazo.app.delivery.R.layout.include_order_edit_kidari_delivery_delay_dt_v2, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderEditKidariDeliveryDelayDtV2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditKidariDeliveryDelayDtV2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then handed to bind, which
        // applies the same tag check as for any other view.
        return bind(inflater.inflate(kr.co.galvazo.app.delivery.R.layout.include_order_edit_kidari_delivery_delay_dt_v2, null, false), bindingComponent);
    }
    public static IncludeOrderEditKidariDeliveryDelayDtV2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditKidariDeliveryDelayDtV2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from a different layout fails this check, and the exception message
        // includes whatever tag the view actually has, null included.
        if (!"layout/include_order_edit_kidari_delivery_delay_dt_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderEditKidariDeliveryDelayDtV2Binding(bindingComponent, view);
    }
}
