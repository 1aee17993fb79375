/*
 * Gives a RecyclerView a carousel look: items overlap their neighbours through negative side
 * offsets, and on every draw pass each visible child is scaled by how far its centre sits from the
 * list's centre. The two methods share no state; RecyclerView calls getItemOffsets during layout
 * and onDraw before the children are drawn.
 */
package app.ktv.game;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import util.ResourceUtils;

public final class CarouselItemDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Negative left and right offsets of 15 dp pull each item into its neighbours on both
        // sides, so the gap between two adjacent items shrinks by 30 dp in total.
        rect.left = ResourceUtils.dp(-15);
        rect.right = ResourceUtils.dp(-15);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDraw(canvas, recyclerView, state);
        int childCount = recyclerView.getChildCount();
        // Half the parent width is both the x of the list's centre and the distance at which the
        // unclamped scale would reach zero.
        int width = recyclerView.getWidth() / 2;
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Child's horizontal centre in parent coordinates. Example: a parent 1000 px wide
            // gives width 500; a child spanning 600..800 has centre 700, distance 200, scale 1 -
            // 200/500 = 0.6.
            int abs = (childAt.getRight() + childAt.getLeft()) / 2;
            // Shrink items by their distance from the centre, down to half size
            float abs2 = 1 - ((float) Math.abs(width - abs) / width);
            if (abs2 < 0.5f) {
                abs2 = 0.5f;
            }
            // Scaling works about the view's pivot, which is its centre by default, so the item
            // shrinks in place without its layout position changing.
            childAt.setScaleX(abs2);
            childAt.setScaleY(abs2);
        }
    }
}
