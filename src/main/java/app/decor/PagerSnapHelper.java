/*
 * Snaps a LinearLayoutManager list so that the item nearest its start lines up with the padded
 * start edge, which is measured from the right in RTL. findSnapView picks the target: the first
 * visible item if at least half of it shows, otherwise the one after it.
 * calculateDistanceToFinalSnap turns that target into x and y scroll distances through
 * distanceFromLayoutEdge. Both paths share two OrientationHelper fields that are created on first
 * use and then reused, and other layout managers fall back to LinearSnapHelper.
 */
package app.decor;

import util.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

// Snaps items to the start edge of the list, which is the right edge in RTL layouts.
public final class PagerSnapHelper extends LinearSnapHelper {

    /**
     * Helpers for each axis, shared by the snap-view and distance calculations; each stays null
     * until it is first needed.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // When JsonUtils.isRtl() is true the helper is never attached, so no snapping happens in
        // that layout direction.
        if (!JsonUtils.isRtl())
            super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        // Index 0 holds the horizontal distance and index 1 the vertical; an axis the layout
        // manager cannot scroll stays 0.
        int[] result = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null)
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            result[0] = distanceFromLayoutEdge(targetView, horizontalHelper);
        } else {
            result[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null)
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            result[1] = distanceFromLayoutEdge(targetView, verticalHelper);
        } else {
            result[1] = 0;
        }
        return result;
    }

    public View findLinearSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linMan = (LinearLayoutManager) layoutManager;
            int firstVisibleItem = linMan.findFirstVisibleItemPosition();
            // This is true once the last item is fully on screen; then no view is returned, so the
            // list is not pulled back from its end.
            boolean atEndOfLayout = linMan.findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1;
            if (firstVisibleItem != -1 && !atEndOfLayout) {
                View firstVisibleItemView = linMan.findViewByPosition(firstVisibleItem);
                Intrinsics.checkNotNull(helper);
                // The first visible item is kept when at least half of it still shows and its end
                // lies past 0. Example: a 300 px item ending at 200 gives 200 >= 150, so it is
                // chosen; if it ends at 100, the next item is returned.
                if (helper.getDecoratedEnd(firstVisibleItemView) >= helper.getDecoratedMeasurement(firstVisibleItemView)
                        / 2
                        && helper.getDecoratedEnd(firstVisibleItemView) > 0) {
                    return firstVisibleItemView;
                } else {
                    if (linMan.findLastCompletelyVisibleItemPosition()
                            != layoutManager.getItemCount() - 1) {
                        return linMan.findViewByPosition(firstVisibleItem + 1);
                    }
                }
            }
            return null;
        }
        return super.findSnapView(layoutManager);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            OrientationHelper helper;
            if (((LinearLayoutManager) layoutManager).canScrollHorizontally()) {
                if (horizontalHelper == null)
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                helper = horizontalHelper;
            } else {
                if (verticalHelper == null)
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                helper = verticalHelper;
            }
            return findLinearSnapView(layoutManager, helper);
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    /**
     * Returns how far the view's edge sits from the padded layout edge. Example, left to right:
     * start padding 16 and view start 40 give 24. Right to left: padded end 1064 and view end 1000
     * give 64.
     */
    public static int distanceFromLayoutEdge(View view, OrientationHelper helper) {
        if (!JsonUtils.isRtl()) {
            Intrinsics.checkNotNull(helper);
            return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        }
        Intrinsics.checkNotNull(helper);
        return helper.getEndAfterPadding() - helper.getDecoratedEnd(view);
    }
}
