/*
 * A LinearLayout row that implements Checkable. A click toggles the checked flag before the normal
 * click handling runs, so click listeners already see the new state. Each real change refreshes
 * the drawable state, which adds state_checked for state-list backgrounds and selectors.
 */
package kr.co.galvazo.app.common.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.widget.CheckableLinearLayout.java
 *
 * 설명:
 *   - 체크 상태를 가지는 LinearLayout (목록 선택 행)
 *   - 클릭하면 체크 상태를 먼저 바꾸고 클릭 리스너를 부른다. (리스너에서 isChecked()로 바뀐 상태를 읽는다)
 *   - 체크 상태는 drawable state(state_checked)로도 반영된다.
 * </pre>
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * The current checked state; it starts unchecked and changes only through setChecked.
     */
    private boolean isChecked;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchanged values skip the drawable refresh.
        if (isChecked != checked) {
            isChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    @Override
    public boolean performClick() {
        // Toggling first means isChecked() inside the OnClickListener returns the state after the
        // click.
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
