/*
 * Binds the include_order_setting_v2 layout: three setting buttons plus the order_title_drag_list
 * RecyclerView. Here the binding variable is the click listener itself; setOnClickView stores it,
 * marks it dirty and requests a rebind. The next executeBindings assigns that one listener to the
 * cancel, default and ok buttons, so the listener has to tell them apart by the view it receives.
 * The drag list is only exposed, for callers to set up its adapter and any drag handling.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.delivery.R;

public class IncludeOrderSettingV2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list is mapped by id, in slot 4; the root and the three buttons take slots 0 to
        // 3.
        sViewsWithIds.put(R.id.order_title_drag_list, 4);
    }
    // views
    public final android.widget.Button buttonSettingCancel;
    public final android.widget.Button buttonSettingDefault;
    public final android.widget.Button buttonSettingOk;
    private final android.view.View mboundView0;
    public final android.support.v7.widget.RecyclerView orderTitleDragList;
    // variables
    private android.view.View.OnClickListener mOnClickView;
    /**
     * Every bit starts set, so a rebind is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public IncludeOrderSettingV2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonSettingCancel = (android.widget.Button) bindings[1];
        // Each button's tag is cleared after it has been located.
        this.buttonSettingCancel.setTag(null);
        this.buttonSettingDefault = (android.widget.Button) bindings[2];
        this.buttonSettingDefault.setTag(null);
        this.buttonSettingOk = (android.widget.Button) bindings[3];
        this.buttonSettingOk.setTag(null);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTitleDragList = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind, so the buttons receive the current listener even if
                // it never changed.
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
            // Id 6 is the only variable here; other ids are refused with false.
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
            // The flag is set under the same lock that executeBindings uses to take and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6, then schedules the rebind that applies the listener.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClickView() {
        return mOnClickView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all three buttons get the same listener in this pass.
        android.view.View.OnClickListener onClickView = mOnClickView;
        // Runs when the listener changed (0x1) or after invalidateAll (0x2). A null listener
        // removes the click handler from all three buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonSettingCancel.setOnClickListener(onClickView);
            this.buttonSettingDefault.setOnClickListener(onClickView);
            this.buttonSettingOk.setOnClickListener(onClickView);
        }
    }

    public static IncludeOrderSettingV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderSettingV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return android.databinding.DataBindingUtil.<IncludeOrderSettingV2Binding>inflate(inflater, R.layout.include_order_setting_v2, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderSettingV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderSettingV2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.include_order_setting_v2, null, false), bindingComponent);
    }
    public static IncludeOrderSettingV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderSettingV2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout passes; any other view throws with its actual tag.
        if (!"layout/include_order_setting_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderSettingV2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickView
        flag 1 (0x2L): null
    flag mapping end*/
}
