/*
 * Holds the checkbox and name text of the order-group selection item layout, and has no variables
 * to bind. Both views are looked up by id through sViewsWithIds. executeBindings only clears the
 * dirty flags, so callers set the name and the check state on the views themselves. The static
 * inflate and bind helpers build instances, and bind throws if the view's tag does not name this
 * layout.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.delivery.R;

public class ItemOrderGroupSelectedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Places the name text at index 1 and the checkbox at index 2 of the three-slot array;
        // index 0 is the root.
        sViewsWithIds.put(R.id.text_name, 1);
        sViewsWithIds.put(R.id.check_selected, 2);
    }
    // views
    public final android.widget.CheckBox checkSelected;
    private final android.view.View mboundView0;
    public final android.widget.TextView textName;
    // variables
    private long mDirtyFlags = -1L;

    public ItemOrderGroupSelectedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkSelected = (android.widget.CheckBox) bindings[2];
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // textName and checkSelected keep their tags, since they were found by id.
        this.textName = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. With no variables, it just marks that a pass is due.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing is written to the views; clearing the flags is what lets hasPendingBindings
            // return false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ItemOrderGroupSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderGroupSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderGroupSelectedBinding>inflate(inflater, R.layout.item_order_group_selected, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderGroupSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderGroupSelectedBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_group_selected, null, false), bindingComponent);
    }
    public static ItemOrderGroupSelectedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderGroupSelectedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views from other layouts are rejected with a RuntimeException that shows the tag they
        // carried.
        if (!"layout/item_order_group_selected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderGroupSelectedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
