/*
 * Sets an offset at the end side of each RecyclerView item, choosing that side from the parent's
 * layout direction every time offsets are computed.
 */
package app.decor;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Adds spacing after every item but the last, on the left in RTL layouts and on the right otherwise.
public final class EndSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public EndSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // The count comes from the RecyclerView state, not the adapter. Example: with 3 items,
        // positions 0 and 1 get spacing and position 2 gets none.
        int itemCount = state.getItemCount();
        boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // Only the side matching the layout direction is set, so the other side keeps the value
        // the superclass call left.
        if (position != itemCount - 1) {
            if (isRtl) {
                outRect.left = spacing;
            } else {
                outRect.right = spacing;
            }
        }
    }
}
