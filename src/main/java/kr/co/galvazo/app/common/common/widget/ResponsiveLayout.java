/*
 * Arranges visible children left to right in rows, starting a new row when the next child would
 * overrun the measured width. Each child is measured and positioned inside onMeasure, which then
 * sets the group's height to fit every row.
 */
package kr.co.galvazo.app.common.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ResponsiveLayout extends ViewGroup {

    public ResponsiveLayout(Context context) {
        super(context);
    }

    public ResponsiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResponsiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int xPos = 0;
        int yPos = 0;

        int childWidth = 0;
        int childHeight = 0;
        int maxChildHeight = 0;
        int dMargin = 0;

        final int childCount = getChildCount();
        // Rows wrap against this width, which comes from the superclass measurement above, so that
        // call must run first.
        final int width = getMeasuredWidth(); // now, get the width of the viewgroup

        for (int i = 0; i < childCount; i++) { // reposition everything

            View child = getChildAt(i);

            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();

                // 가로 폭을 넘으면 다음 줄로 이동
                if (xPos + childWidth > width) {
                    xPos = 0;
                    // The next row starts below the tallest child of the finished row. Example:
                    // width 100, children 60 and 50 wide, 60+50 exceeds 100, so the second child
                    // starts at x 0 on row two.
                    yPos += maxChildHeight + dMargin;
                    maxChildHeight = 0;
                }

                child.layout(xPos, yPos, xPos + childWidth, yPos + childHeight);
                xPos += childWidth + dMargin;
                maxChildHeight = Math.max(maxChildHeight, childHeight);
            }
        }

        // Padding only adds to the total height and child positions ignore it. The last row is
        // still open, so its tallest child is added here.
        final int desiredHeight = yPos + (getPaddingTop() + getPaddingBottom()) + maxChildHeight;
        setMeasuredDimension(width, desiredHeight);
    }

    public int dipTopixel(Context c, float dips) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dips at density 1.5 gives
        // 4.5+0.5, so 5.
        return (int) (dips * c.getResources().getDisplayMetrics().density + 0.5f);
    }
}
