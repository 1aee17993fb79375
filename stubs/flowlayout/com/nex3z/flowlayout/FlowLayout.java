// Stand-in for com.nex3z:flowlayout (not served by the registry): a ViewGroup that lays its children out left to
// right and wraps them onto a new row when the width runs out, with child and row spacing.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    private int childSpacing;
    private int rowSpacing;
    private int maxRows = Integer.MAX_VALUE;
    private boolean flow = true;

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Only ViewGroup gets the attributes in this stub, so FlowLayout's own XML attributes
     * (spacings, max rows, flow) are ignored, unlike the library, which reads them here.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The spacing is used as plain pixels in this stub. The library also accepts its SPACING_AUTO
     * and SPACING_ALIGN values, which this stub would add as large negative gaps.
     */
    public void setChildSpacing(int spacing) {
        childSpacing = spacing;
        requestLayout();
    }

    public int getChildSpacing() {
        return childSpacing;
    }

    /**
     * This stub cuts the spacing to whole pixels, so 2.7 reads back as 2.0; the library keeps the
     * float.
     */
    public void setRowSpacing(float spacing) {
        rowSpacing = (int) spacing;
        requestLayout();
    }

    public float getRowSpacing() {
        return rowSpacing;
    }

    public void setMaxRows(int rows) {
        maxRows = rows;
        requestLayout();
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setFlow(boolean flow) {
        this.flow = flow;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int maxWidth = 0;
        int height = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (flow && rowWidth > 0 && rowWidth + childSpacing + w > available) {
                if (++rows >= maxRows) {
                    rowWidth = 0;
                    rowHeight = 0;
                    break;
                }
                height += rowHeight + rowSpacing;
                maxWidth = Math.max(maxWidth, rowWidth);
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? childSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight;
        maxWidth = Math.max(maxWidth, rowWidth);
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(measuredWidth, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (flow && x > 0 && x + childSpacing + w > available) {
                if (++rows >= maxRows) {
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                y += rowHeight + rowSpacing;
                x = 0;
                rowHeight = 0;
            }
            if (x > 0) {
                x += childSpacing;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
