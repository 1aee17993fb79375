package app.level

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The start/end listeners RelationTabFragment puts on its tab animations (bounceIn: kinds 0 and 1, shrinkOut:
 * kinds 2 and 3): the shrink's end listener (kind 3) hands the view to [endAction]; the other kinds carry nothing
 * more than the animation itself.
 */
class TabAnimatorListener(private val endAction: ((View) -> Unit)?, private val view: View, private val kind: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 3) {
            endAction?.invoke(view)
        }
    }
}
