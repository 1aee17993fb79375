package app.ktv.game

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.prilevio.app.ui.ktv.sub.KtvGameFragment

// Scrolls so that the item at targetPosition ends up horizontally centered.
class CenteringSmoothScroller(
    private val millisPerInch: Float,
    private val fragment: KtvGameFragment,
    private val targetPosition: Int,
    context: Context
) : LinearSmoothScroller(context) {

    /**
     * Ignores the passed view except to check that it has an adapter position, and measures
     * against the target view instead, ignoring snapPreference; for example, with a width of 1080,
     * a target width of 200 and a target left of 100, it returns (1080 - 200) / 2 - 100 = 340.
     */
    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        val lm = fragment.binding.rvSongs.layoutManager as LinearLayoutManager
        val pos = fragment.binding.rvSongs.getChildAdapterPosition(view)
        val targetView = lm.findViewByPosition(targetPosition)

        return if (pos != RecyclerView.NO_POSITION && targetView != null) {
            (lm.width - targetView.width) / 2 - targetView.left
        } else {
            // The result is 0, meaning no horizontal movement, while the target is not laid out.
            0
        }
    }

    /**
     * This only affects the vertical offset, which this class does not override.
     */
    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: android.util.DisplayMetrics): Float {
        // For example, 300 / 480 dpi gives 0.625 ms per pixel.
        return millisPerInch / displayMetrics.densityDpi
    }
}
