package app.gift

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class GiftViewResetTask(private val holder: GiftComboPanel) {
    suspend fun run() {
        delay(200L)
        // Any exception in the reset is swallowed silently, so a failure partway leaves the later
        // views and fields untouched.
        runCatching {
            val controller = holder.controller
            val gift = controller.currentGift
            if (gift != null && gift.isCanSkipAnim) {
                // The skip task runs in its own coroutine on the owner's scope, so the reset below
                // does not wait for it.
                controller.lifecycleOwner.lifecycleScope.launch {
                    GiftSkipAnimTask(controller).run()
                }
            }
            holder.binding.svgaView.visibility = View.GONE
            holder.binding.animView.visibility = View.GONE
            (holder.binding.root.parent as? ViewGroup)?.removeAllViews()
            // Release comes before clearing the reference so the player is not dropped while still
            // holding resources.
            holder.effectPlayer?.release()
            holder.effectPlayer = null
            holder.currentEffect = null
            holder.animators?.forEach { it.cancel() }
        }
    }
}
