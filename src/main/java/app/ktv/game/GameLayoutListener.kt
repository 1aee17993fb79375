/*
 * Runs one-shot layout work for the game fragment once views are measured, with type choosing the
 * work. Type 0 smooth-scrolls the song list so the current song is centered, and any other type
 * sizes the chat room's left panel to the space below the bottom bar. Type 0 removes itself from
 * rvSongs' observer and the other types remove themselves from the root view's observer, so it
 * must be added to the matching observer to run only once.
 */
package app.ktv.game

import app.room.game.isDestroy
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.prilevio.app.ui.ktv.sub.KtvGameFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ResourceUtils

class GameLayoutListener(
    private val fragment: KtvGameFragment,
    private val type: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                val list = fragment.songAdapter.data
                val index = list.indexOf(fragment.currentSong)
                // If the current song is not in the list, no scroll is made, but the listener is
                // still removed.
                if (index != -1) {
                    fragment.lifecycleScope.launch {
                        // The fragment may be destroyed during the 100 ms wait, so it is checked
                        // again afterwards.
                        delay(100)
                        if (!fragment.isDestroy()) {
                            // Any exception is swallowed, for example from requireContext when the
                            // fragment is detached.
                            runCatching {
                                val linear = CenteringSmoothScroller(300f, fragment, index, this@GameLayoutListener.fragment.requireContext())
                                linear.setTargetPosition(index)
                                fragment.binding.rvSongs.layoutManager?.startSmoothScroll(linear)
                            }
                        }
                    }
                }
                fragment.binding.rvSongs.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            else -> {
                val left = fragment.chatRoom?.binding?.leftPanel
                if (left != null) {
                    val lp = left.layoutParams as ConstraintLayout.LayoutParams
                    val rect = Rect()
                    fragment.binding.bottomBar.getGlobalVisibleRect(rect)
                    // For example, a screen height of 2400, a bar bottom of 2000 and 30 dp of 90
                    // px give a height of 310.
                    lp.height = ResourceUtils.screenHeight() - rect.bottom - ResourceUtils.dp(30)
                    lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    left.layoutParams = lp
                }
                fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
