/*
 * Applies each ValueAnimator frame to one of five targets chosen by mode: it fades a fragment's
 * view, an item view or an image view by the animated float, redraws the parent of a fragment's
 * content view, or passes the frame to VoiceWaveView.a. The target is cast to the type that
 * matches mode, so a mismatched pair throws ClassCastException on the first frame.
 */
package app.animation

import analytics.config.RenderLoop
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import app.dispatch.DispatchItemView
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.waveview.VoiceWaveView
import app.conversation.TribeDetailFragment
import app.ktv.VideoListFragment

class AnimatorUpdateHandler(
    val target: Any,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Ignores view and fixes mode 2, so renderLoop's owner must be a TribeDetailFragment.
     */
    constructor(renderLoop: RenderLoop, view: View) : this(renderLoop, 2)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val fragment = target as VideoListFragment
                val progress = animator.animatedValue as Float
                fragment.fadeView.setAlpha(progress)
            }

            1 -> {
                val view = target as DispatchItemView
                view.alphaFactor = animator.animatedValue as Float
                // Only the dirty rectangle is invalidated, so the new alphaFactor shows on the
                // next draw of that area.
                view.invalidate(view.dirtyRect)
            }

            2 -> {
                val renderLoop = target as RenderLoop
                val parent = (renderLoop.owner as TribeDetailFragment).contentView.getParent()
                (parent as View).invalidate()
            }

            3 -> {
                val view = target as VoiceWaveView
                VoiceWaveView.a(view, animator)
            }

            else -> {
                val progress = animator.animatedValue as Float
                val view = target as ImageView
                view.setAlpha(progress)
            }
        }
    }
}
