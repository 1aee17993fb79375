/*
 * After 200 ms, tears down the gift combo panel. A skippable current gift gets a stop job launched
 * on the controller's lifecycle scope. Both animation views are hidden and the root's parent
 * container is emptied. The effect player is released and cleared along with the current effect,
 * and the running animators are cancelled. Every step runs inside runCatching, so a failure skips
 * the remaining steps and is not reported.
 */
package app.gift

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.n_2
import coroutines.CoroutineLauncher
import kotlinx.coroutines.delay

internal class GiftViewResetTask(private val holder: GiftComboPanel) {
    suspend fun run() {
        delay(200L)
        runCatching {
            val controller = holder.giftComboHelper
            val gift = controller.currentGift
            if (gift != null && gift.isCanSkipAnim) {
                CoroutineLauncher.launch(3, null, GiftStopJob(controller, null), controller.lifecycleOwner.lifecycleScope)
            }
            holder.binding.svgaView.visibility = View.GONE
            holder.binding.animView.visibility = View.GONE
            (holder.binding.root.parent as? ViewGroup)?.removeAllViews()
            holder.effectPlayer?.release()
            holder.effectPlayer = null
            holder.currentEffect = null
            holder.animators?.forEach { it.cancel() }
        }
    }
}

// Names the task uses for the combo layer's parts (n_2.S: c root, d mp4 player, f svga image).
private val n_2.svgaView: View get() = f as View
private val n_2.animView: View get() = d as View
private val n_2.root: View get() = c as View
