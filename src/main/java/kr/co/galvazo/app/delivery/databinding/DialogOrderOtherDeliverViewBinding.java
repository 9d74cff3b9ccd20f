/*
 * Binds the dialog_order_other_deliver_view layout to an OrderOtherDeliverViewDialogFragment,
 * sending clicks on buttonClose to the fragment's onClickView. setDialog marks bit 0x1 dirty and
 * requests a rebind. executeBindings then points a cached OnClickListenerImpl at the fragment and
 * sets it on the button. listOrder and textWarnEmpty are only exposed, for the fragment to fill or
 * show. Instances are made through inflate or bind, and bind checks the view's layout tag.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderOtherDeliverViewDialogFragment;

public class DialogOrderOtherDeliverViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 the close button, so the id-mapped views are 2 and 3.
        sViewsWithIds.put(R.id.list_order, 2);
        sViewsWithIds.put(R.id.text_warn_empty, 3);
    }
    // views
    public final android.widget.Button buttonClose;
    public final android.support.v7.widget.RecyclerView listOrder;
    private final android.view.View mboundView0;
    public final android.widget.TextView textWarnEmpty;
    // variables
    private OrderOtherDeliverViewDialogFragment mDialog;
    // listeners
    private OnClickListenerImpl mDialogOnClickViewAndroidViewViewOnClickListener;
    /**
     * Every bit starts set, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public DialogOrderOtherDeliverViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonClose = (android.widget.Button) bindings[1];
        // The button's tag is cleared once it has been located as a bound view.
        this.buttonClose.setTag(null);
        this.listOrder = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.textWarnEmpty = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind; with the dialog's 0x1 it forms the 0x3 mask checked in
                // executeBindings.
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
            // Only id 3, the dialog, is accepted; other ids return false.
            case 3 :
                setDialog((OrderOtherDeliverViewDialogFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(OrderOtherDeliverViewDialogFragment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Marks the dialog dirty under the lock that executeBindings uses to take and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of property 3, and the rebind then installs the new listener.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public OrderOtherDeliverViewDialogFragment getDialog() {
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
        // The fragment is read once, so this pass works with one consistent value.
        OrderOtherDeliverViewDialogFragment dialog = mDialog;
        android.view.View.OnClickListener dialogOnClickViewAndroidViewViewOnClickListener = null;

        // Runs on a dialog change or a full invalidate. With a null dialog the listener stays null
        // and the button loses its handler.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dialog != null) {
                    // read dialog::onClickView
                    dialogOnClickViewAndroidViewViewOnClickListener = (((mDialogOnClickViewAndroidViewViewOnClickListener == null) ? (mDialogOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickViewAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the close button is wired here; the list's items get no handler from this
            // binding.
            this.buttonClose.setOnClickListener(dialogOnClickViewAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private OrderOtherDeliverViewDialogFragment value;
        public OnClickListenerImpl setValue(OrderOtherDeliverViewDialogFragment value) {
            this.value = value;
            // A null fragment yields a null listener, so onClick is only reachable with a value
            // set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The fragment receives the clicked view and decides what to do.
            this.value.onClickView(arg0);
        }
    }

    public static DialogOrderOtherDeliverViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderOtherDeliverViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return android.databinding.DataBindingUtil.<DialogOrderOtherDeliverViewBinding>inflate(inflater, R.layout.dialog_order_other_deliver_view, root, attachToRoot, bindingComponent);
    }
    public static DialogOrderOtherDeliverViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderOtherDeliverViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_order_other_deliver_view, null, false), bindingComponent);
    }
    public static DialogOrderOtherDeliverViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderOtherDeliverViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout, and names the tag it found.
        if (!"layout/dialog_order_other_deliver_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOrderOtherDeliverViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
