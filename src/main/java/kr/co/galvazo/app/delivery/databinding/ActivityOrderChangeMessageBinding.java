/*
 * Holds the views of the activity_order_change_message layout and accepts an
 * OrderChangeMessageActivity as a binding variable. The constructor takes the root, text_content,
 * button_ok and button_order_move from slots 0 to 3 of mapBindings, then invalidates so that a
 * first rebind is scheduled. executeBindings only clears the dirty flags, so no view is set from
 * the activity here. Callers get instances through inflate or bind, and bind rejects any view
 * whose tag does not name this layout.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.activity.OrderChangeMessageActivity;

public class ActivityOrderChangeMessageBinding extends ViewDataBinding {

    /**
     * This layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array read by the constructor; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_content, 1);
        sViewsWithIds.put(R.id.button_ok, 2);
        sViewsWithIds.put(R.id.button_order_move, 3);
    }
    // views
    public final android.widget.Button buttonOk;
    public final android.widget.Button buttonOrderMove;
    private final android.view.View mboundView0;
    public final android.widget.TextView textContent;
    // variables
    private OrderChangeMessageActivity mActivity;
    /**
     * Starts with every bit set so hasPendingBindings is true from the start; invalidateAll then
     * narrows it to 0x1, the only flag this layout has.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderChangeMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonOk = (android.widget.Button) bindings[2];
        this.buttonOrderMove = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's tag has already served the check in bind, so it is cleared here.
        this.mboundView0.setTag(null);
        this.textContent = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and reset under this same lock in executeBindings, so writers and the
        // rebind never see a half-update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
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
            // Id 1 is the only variable this layout accepts; any other id returns false to tell
            // the caller the variable was not taken.
            case 1 :
                setActivity((OrderChangeMessageActivity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference for getActivity; no flag is set and no rebind is requested.
     */
    public void setActivity(OrderChangeMessageActivity Activity) {
        this.mActivity = Activity;
    }
    public OrderChangeMessageActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags; no expression in this layout reads them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityOrderChangeMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderChangeMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return android.databinding.DataBindingUtil.<ActivityOrderChangeMessageBinding>inflate(inflater, R.layout.activity_order_change_message, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderChangeMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderChangeMessageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's root parameters are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_order_change_message, null, false), bindingComponent);
    }
    public static ActivityOrderChangeMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderChangeMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check confirms the view came from this layout; any other view throws with the
        // tag it actually has.
        if (!"layout/activity_order_change_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderChangeMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
