package app.animation2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps in a grid of [spanCount] columns: [spacing] between columns and [includeEdge] between rows
 * (the second value the callers pass), none at the outer edges; the same as [GridSpacingItemDecoration].
 */
class GridSpacingDecoration(
    spanCount: Int,
    spacing: Int,
    includeEdge: Int
) : RecyclerView.ItemDecoration() {

    private val grid = GridSpacingItemDecoration(spanCount, spacing, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        grid.getItemOffsets(outRect, view, parent, state)
    }
}
