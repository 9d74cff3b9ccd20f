/*
 * Binds the dialog_order_groups_selected layout to an OrderGroupsSelectedDialogFragment and sends
 * clicks on both buttonClose and buttonSelect to the fragment's onClickView. setDialog marks bit
 * 0x1 dirty and requests a rebind. executeBindings then wraps the fragment in a reused
 * OnClickListenerImpl and installs it on both buttons. Because one listener serves two buttons,
 * onClickView has to tell them apart by the view it receives. The list and the empty-warning text
 * are only exposed for the fragment to fill.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderGroupsSelectedDialogFragment;

public class DialogOrderGroupsSelectedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 2 hold the root and the two buttons, so the id-mapped views take slots 3 and
        // 4.
        sViewsWithIds.put(R.id.list_order_group, 3);
        sViewsWithIds.put(R.id.text_warn_empty, 4);
    }
    // views
    public final android.widget.Button buttonClose;
    public final android.widget.Button buttonSelect;
    public final android.support.v7.widget.RecyclerView listOrderGroup;
    private final android.view.View mboundView0;
    public final android.widget.TextView textWarnEmpty;
    // variables
    private OrderGroupsSelectedDialogFragment mDialog;
    // listeners
    private OnClickListenerImpl mDialogOnClickViewAndroidViewViewOnClickListener;
    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogOrderGroupsSelectedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonClose = (android.widget.Button) bindings[1];
        // The tags on views with bound expressions are cleared once they have been located.
        this.buttonClose.setTag(null);
        this.buttonSelect = (android.widget.Button) bindings[2];
        this.buttonSelect.setTag(null);
        this.listOrderGroup = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.textWarnEmpty = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag for a full rebind; together with the dialog's 0x1 it
                // makes the 0x3 mask that executeBindings tests.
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
            // Id 3 is the dialog variable; any other id is refused with false.
            case 3 :
                setDialog((OrderGroupsSelectedDialogFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(OrderGroupsSelectedDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The flag is set under the lock before the rebind is requested, so the next
            // executeBindings sees the new dialog.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3 changed, then requests the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public OrderGroupsSelectedDialogFragment getDialog() {
        return mDialog;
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
        // The field is copied once, so the rest of the pass uses a single fragment even if
        // setDialog runs meanwhile.
        OrderGroupsSelectedDialogFragment dialog = mDialog;
        android.view.View.OnClickListener dialogOnClickViewAndroidViewViewOnClickListener = null;

        // A dialog change (0x1) or a full invalidate (0x2) rebuilds the listener. For example,
        // after setDialog(f), 0x1 & 0x3 = 1 and the listener wraps f; with a null dialog the
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dialog != null) {
                    // read dialog::onClickView
                    dialogOnClickViewAndroidViewViewOnClickListener = (((mDialogOnClickViewAndroidViewViewOnClickListener == null) ? (mDialogOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickViewAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes the click handlers from both buttons.
            this.buttonClose.setOnClickListener(dialogOnClickViewAndroidViewViewOnClickListener);
            this.buttonSelect.setOnClickListener(dialogOnClickViewAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private OrderGroupsSelectedDialogFragment value;
        public OnClickListenerImpl setValue(OrderGroupsSelectedDialogFragment value) {
            this.value = value;
            // Returning null for a null fragment means no listener is installed, so onClick never
            // runs without a value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, which lets the fragment tell buttonClose from
            // buttonSelect.
            this.value.onClickView(arg0);
        }
    }

    public static DialogOrderGroupsSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderGroupsSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return android.databinding.DataBindingUtil.<DialogOrderGroupsSelectedBinding>inflate(inflater, R.layout.dialog_order_groups_selected, root, attachToRoot, bindingComponent);
    }
    public static DialogOrderGroupsSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderGroupsSelectedBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent container and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_order_groups_selected, null, false), bindingComponent);
    }
    public static DialogOrderGroupsSelectedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderGroupsSelectedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view throws with its actual
        // tag.
        if (!"layout/dialog_order_groups_selected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOrderGroupsSelectedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
