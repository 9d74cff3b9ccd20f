/*
 * Binds an amount-editing layout to a single click listener that is installed on its cancel and OK
 * buttons. The constructor locates six views with mapBindings and marks everything dirty.
 * setOnClickView sets bit 0x1 and requests a rebind. executeBindings applies the listener whenever
 * that bit or the full-rebind bit 0x2 is set. The static inflate and bind factories create
 * instances and refuse views that lack this layout's root tag.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.galvazo.app.delivery.R;

public class IncludeOrderEditAmountV2ImsiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies slots 3 to 5 for the title, the amount field and the send row by id; slots 0 to 2
     * come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.edit_edit_amount, 4);
        sViewsWithIds.put(R.id.layout_send, 5);
    }

    public final Button buttonEditAmountCancel;
    public final Button buttonEditAmountOk;
    public final EditText editEditAmount;
    public final LinearLayout layoutSend;
    /**
     * Only two bits exist here: 0x1 for the listener and 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1L;
    private OnClickListener mOnClickView;
    private final LinearLayout mboundView0;
    public final TextView textTitle;

    public IncludeOrderEditAmountV2ImsiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root layout, the two buttons and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonEditAmountCancel = (Button) bindings[1];
        this.buttonEditAmountCancel.setTag(null);
        this.buttonEditAmountOk = (Button) bindings[2];
        this.buttonEditAmountOk.setTag(null);
        this.editEditAmount = (EditText) bindings[4];
        this.layoutSend = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Replaces any pending bits with the full-rebind bit, which the 0x3 mask in
                    // executeBindings covers.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 6 is the only variable this binding accepts; any other id returns false and
            // leaves the binding untouched.
            case 6 :
                setOnClickView((OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickView(OnClickListener OnClickView) {
        this.mOnClickView = OnClickView;
        synchronized(this) {
            // Bit 0x1 alone is enough to reapply the listener on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public OnClickListener getOnClickView() {
        return mOnClickView;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a listener set while this pass runs is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickView = mOnClickView;

        // Mask 0x3 covers both bits, so any pending flag reinstalls the listener; for example,
        // flags 0x1 give 0x1 & 0x3 = 1. The amount EditText has no bound text, so only outside
        // code reads or writes its content.
        if ((dirtyFlags & 0x3L) != 0) {
                this.buttonEditAmountCancel.setOnClickListener(onClickView);
                this.buttonEditAmountOk.setOnClickListener(onClickView);
        }
    }

    public static IncludeOrderEditAmountV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditAmountV2ImsiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeOrderEditAmountV2ImsiBinding)DataBindingUtil.<IncludeOrderEditAmountV2ImsiBinding>inflate(inflater, R.layout.include_order_edit_amount_v2_imsi, root, attachToRoot, bindingComponent);
    }
    public static IncludeOrderEditAmountV2ImsiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditAmountV2ImsiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.include_order_edit_amount_v2_imsi, null, false), bindingComponent);
    }
    public static IncludeOrderEditAmountV2ImsiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeOrderEditAmountV2ImsiBinding bind(View view, DataBindingComponent bindingComponent) {
        // When the view was not inflated from this layout, this throws with the actual tag in the
        // message.
        if (!"layout/include_order_edit_amount_v2_imsi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderEditAmountV2ImsiBinding(bindingComponent, view);
    }
}
