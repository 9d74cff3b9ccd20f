/*
 * Binds one card-log item layout to a CardLogView by copying its six string values into six text
 * views. The constructor maps the view tree into an array, keeps the text views and the content
 * view, and calls invalidateAll so a first binding pass is scheduled. setCardLogView stores the
 * object and sets dirty bit 0x1. executeBindings takes and clears the dirty bits under the object
 * lock, then rewrites all six texts when bit 0x1 or 0x2 is set. The static inflate and bind
 * helpers create instances, and bind refuses a view whose tag is not this layout's.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.common.databinding.view.CardLogView;
import kr.co.galvazo.app.delivery.R;

public class ItemCardLogV2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content view is found by its id and stored at index 7 of the array that mapBindings
     * returns; the constructor reads every other index directly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_content, 7);
    }
    // views
    public final android.view.View layoutContent;
    private final android.view.View mboundView0;
    public final android.widget.TextView textCancelDt;
    public final android.widget.TextView textProvalCompany;
    public final android.widget.TextView textProvalDt;
    public final android.widget.TextView textProvalNo;
    public final android.widget.TextView textProvalPrice;
    public final android.widget.TextView textTranNo;
    // variables
    private CardLogView mCardLogView;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCardLogV2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the array length: indices 0 through 7, matching the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutContent = (android.view.View) bindings[7];
        this.mboundView0 = (android.view.View) bindings[0];
        // Each mapped view has its tag cleared once it is stored. layoutContent keeps its tag
        // because it was located by id rather than by tag.
        this.mboundView0.setTag(null);
        this.textCancelDt = (android.widget.TextView) bindings[5];
        this.textCancelDt.setTag(null);
        this.textProvalCompany = (android.widget.TextView) bindings[3];
        this.textProvalCompany.setTag(null);
        this.textProvalDt = (android.widget.TextView) bindings[2];
        this.textProvalDt.setTag(null);
        this.textProvalNo = (android.widget.TextView) bindings[1];
        this.textProvalNo.setTag(null);
        this.textProvalPrice = (android.widget.TextView) bindings[4];
        this.textProvalPrice.setTag(null);
        this.textTranNo = (android.widget.TextView) bindings[6];
        this.textTranNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. Because executeBindings tests the mask
                // 0x3, this bit alone causes a full rebind, even when no CardLogView has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work.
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
            // Id 2 is the cardLogView variable, and the setter passes the same id to
            // notifyPropertyChanged. A non-CardLogView object passed with id 2 fails the cast with
            // ClassCastException. Any other id leaves the binding unchanged and returns false.
            case 2 :
                setCardLogView((CardLogView) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCardLogView(CardLogView CardLogView) {
        this.mCardLogView = CardLogView;
        synchronized(this) {
            // OR-ing the bit keeps a pending invalidateAll bit. For example, 0x2 becomes 0x3, and
            // the next pass still rebinds everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public CardLogView getCardLogView() {
        return mCardLogView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so no observable fields are tracked and a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call made during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardLogView cardLogView = mCardLogView;
        java.lang.String cardLogViewProvalNo = null;
        java.lang.String cardLogViewProvalDt = null;
        java.lang.String cardLogViewProvalCompany = null;
        java.lang.String cardLogViewProvalPrice = null;
        java.lang.String cardLogViewCancelDt = null;
        java.lang.String cardLogViewTranNo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null cardLogView, all six strings stay null, so the text views are given
                // null text and lose their earlier values.
                if (cardLogView != null) {
                    // read cardLogView.provalNo
                    cardLogViewProvalNo = cardLogView.getProvalNo();
                    // read cardLogView.provalDt
                    cardLogViewProvalDt = cardLogView.getProvalDt();
                    // read cardLogView.provalCompany
                    cardLogViewProvalCompany = cardLogView.getProvalCompany();
                    // read cardLogView.provalPrice
                    cardLogViewProvalPrice = cardLogView.getProvalPrice();
                    // read cardLogView.cancelDt
                    cardLogViewCancelDt = cardLogView.getCancelDt();
                    // read cardLogView.tranNo
                    cardLogViewTranNo = cardLogView.getTranNo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked case: after only setCardLogView, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1 is
            // nonzero, so both blocks run and every text view is written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textProvalNo, cardLogViewProvalNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textProvalDt, cardLogViewProvalDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textProvalCompany, cardLogViewProvalCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textProvalPrice, cardLogViewProvalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCancelDt, cardLogViewCancelDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTranNo, cardLogViewTranNo);
        }
    }

    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    public static ItemCardLogV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCardLogV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCardLogV2Binding>inflate(inflater, R.layout.item_card_log_v2, root, attachToRoot, bindingComponent);
    }
    public static ItemCardLogV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCardLogV2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.item_card_log_v2, null, false), bindingComponent);
    }
    public static ItemCardLogV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCardLogV2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag names this layout's root. A view from any other layout throws a RuntimeException
        // that includes the tag it actually had.
        if (!"layout/item_card_log_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCardLogV2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cardLogView
        flag 1 (0x2L): null
    flag mapping end*/
}
