package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of [spanCount] columns with [spacing] between items (columns and rows) and [edgeSpacing]
 * at the left and right edges and above the first row.
 */
class DecorationFactory(
    private val spanCount: Int,
    private val spacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each column gets the same width: the row's total gap (two edges and spanCount - 1 gaps)
        // is shared out evenly, every cell giving up an equal part.
        val total = edgeSpacing * 2 + spacing * (spanCount - 1)
        val perItem = total / spanCount
        outRect.left = edgeSpacing + column * (spacing - perItem)
        outRect.right = perItem - outRect.left
        outRect.top = if (position < spanCount) edgeSpacing else spacing
    }
}
