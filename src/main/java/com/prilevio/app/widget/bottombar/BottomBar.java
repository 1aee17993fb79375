/*
 * Bottom tab bar. A vertical LinearLayout wraps one horizontal row of equal-width badge tabs.
 * addItem numbers each tab by insertion order and wires its click listener. observePosition
 * replays a tap once layout has happened. The selected index survives configuration changes
 * through a saved-state parcel.
 */
package com.prilevio.app.widget.bottombar;

import tabbar.BottomBarClickListener;
import tabbar.BottomBarSavedState;
import widget.BottomBarBadge;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class BottomBar extends LinearLayout {

    public OnTabSelectedListener tabSelectListener;
    public final LinearLayout container;
    public final ArrayList<BottomBarBadge> items = new ArrayList<>();
    public int selectedIndex = 0;
    public final LayoutParams itemLayoutParams;

    public BottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        new AccelerateDecelerateInterpolator();
        setOrientation(LinearLayout.VERTICAL);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // -1 is MATCH_PARENT for both width and height.
        LayoutParams topBar = new LayoutParams(-1, -1);
        this.addView(this.container, topBar);
        // Zero width with weight 1 splits the row equally, so four tabs each get a quarter of the
        // width.
        this.itemLayoutParams = new LayoutParams(0, -1);
        itemLayoutParams.weight = 1.0f;
    }

    public final BottomBar addItem(final BottomBarBadge item) {
        item.setOnClickListener(new BottomBarClickListener(0, this, item));

        // The child count before adding gives indices 0, 1, 2… in insertion order. Only the first
        // tab starts selected, matching selectedIndex's initial 0.
        item.position = container.getChildCount();
        if (item.position == 0) {
            item.setSelected(true);
        }
        item.setLayoutParams(itemLayoutParams);
        container.addView(item);
        items.add(item);
        // Returns the bar so addItem calls can be chained.
        return this;
    }

    public final void setTabSelectListener(OnTabSelectedListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Selects the tab at the position as a tap on it would, once the bar has been laid out.
     */
    public final void observePosition(final int position) {
        // Posting waits for pending layout; a position with no child is silently ignored.
        container.post(() -> {
            if (container.getChildAt(position) != null) {
                container.getChildAt(position).performClick();
            }
        });
    }

    public final BottomBarBadge getItem(int index) {
        // Indices at or past the end return null, but a negative index still reaches ArrayList.get
        // and throws.
        if (items.size() <= index) {
            return null;
        }
        return items.get(index);
    }


    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        BottomBarSavedState ss = new BottomBarSavedState(superState);
        ss.selectedIndex = this.selectedIndex;
        return ss;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast expects the parcel produced by onSaveInstanceState above.
        BottomBarSavedState ss = (BottomBarSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Selection flags change only when the restored index differs, and both indices must have
        // children in the container.
        if (selectedIndex != ss.selectedIndex) {
            this.container.getChildAt(selectedIndex).setSelected(false);
            this.container.getChildAt(ss.selectedIndex).setSelected(true);
        }

        selectedIndex = ss.selectedIndex;
    }

    /**
     * Told about taps on the bar's tabs.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
