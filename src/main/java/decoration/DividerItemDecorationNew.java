/*
 * Computes each cell's offsets from its adapter position alone, so the column is position modulo
 * the span count, which assumes every item takes one span. The space is split so every column
 * gives up the same total width. A layout manager that is not a GridLayoutManager counts as one
 * column.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of a grid list (the span count comes from its GridLayoutManager):
 * space between columns and rows, and with includeEdge around the outer edges too.
 */
public class DividerItemDecorationNew extends RecyclerView.ItemDecoration {
    public final int space;
    public final boolean includeEdge;

    public DividerItemDecorationNew(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position % spanCount;
        if (includeEdge) {
            // Multiplying before dividing keeps the integer rounding even; with space 12 and 3
            // columns, the left/right offsets are 12/4, 8/8 and 4/12, so each cell loses 16.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets top space; every later row is separated by the bottom space
            // of the row above.
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // With space 12 and 3 columns, the left/right offsets are 0/8, 4/4 and 8/0, so the
            // outer edges stay flush and each cell loses 8.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
