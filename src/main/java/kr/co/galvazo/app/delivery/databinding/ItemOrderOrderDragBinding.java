/*
 * Holds the title text and drag-handle image of the draggable order item layout, and has no
 * variables to bind. Both views are found by id through sViewsWithIds, so executeBindings writes
 * nothing and only clears the dirty flags. Callers fill the title and wire the drag image
 * themselves. The static inflate and bind helpers create instances, and bind throws when the
 * view's tag does not name this layout.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.delivery.R;

public class ItemOrderOrderDragBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title goes to index 1 and the drag image to index 2 of the three-slot array; the
        // root is index 0.
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.image_drag, 2);
    }
    // views
    public final android.widget.ImageView imageDrag;
    private final android.view.View mboundView0;
    public final android.widget.TextView textTitle;
    // variables
    private long mDirtyFlags = -1L;

    public ItemOrderOrderDragBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageDrag = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root's tag is cleared; the two id-located views keep theirs.
        this.textTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It simply records that a pass is due.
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
        // There are no variables, so every id is refused with false.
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
            // No view is written. Clearing the flags is what turns hasPendingBindings false after
            // a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ItemOrderOrderDragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderOrderDragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderOrderDragBinding>inflate(inflater, R.layout.item_order_order_drag, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderOrderDragBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderOrderDragBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_order_drag, null, false), bindingComponent);
    }
    public static ItemOrderOrderDragBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderOrderDragBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout with a RuntimeException that includes its actual
        // tag.
        if (!"layout/item_order_order_drag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderOrderDragBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
