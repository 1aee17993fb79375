package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space between the items of a linear list, in the list's own direction (start edge for a
 * horizontal list, so right-to-left layouts too). With includeEdge the first item is spaced from
 * the list's edge as well.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final boolean includeEdge;

    public SpacingDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || (position == 0 && !includeEdge)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        if (!horizontal) {
            outRect.top = space;
        } else if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            outRect.right = space;
        } else {
            outRect.left = space;
        }
    }
}
