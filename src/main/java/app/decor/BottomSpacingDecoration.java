/*
 * Gives each RecyclerView item a bottom offset of spacing pixels, skipping the last item unless
 * includeLast is true.
 */
package app.decor;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final boolean includeLast;

    public BottomSpacingDecoration(int spacing, boolean includeLast) {
        this.spacing = spacing;
        this.includeLast = includeLast;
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
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Index of the last item. With no adapter the count is 0, so this becomes -1. Example: 5
        // items give 4, so items 0 to 3 get spacing and item 4 gets it only when includeLast is
        // set.
        itemCount = itemCount - 1;
        if (position != itemCount || this.includeLast) {
            outRect.bottom = this.spacing;
        }
    }
}
