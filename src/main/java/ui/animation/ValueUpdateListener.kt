package ui.animation

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.W_2
import com.google.android.material.appbar.AppBarLayout

/** 动画值更新监听器 */
class ValueUpdateListener(private val mType: Int, private val mData: Any,
                          private val mShow: Any) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animated value must be a Float, or the cast throws.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mType) {
            0 -> {
                // Type 0 expects mData to be an AppBarLayout and mShow a D6.g_2.
                val ani: AppBarLayout = mData as AppBarLayout
                val value: Float = animator.animatedValue as Float
                (mShow as D6.g_2).k(value)
                val foreground: Drawable? = ani.v
                // The foreground is updated only when it is a D6.g_2; a null foreground is
                // skipped.
                if (foreground is D6.g_2) {
                    foreground.k(value)
                }
                val iterator = ani.r.iterator()
                // Any element in r makes this throw after passing it to W_2.t.
                if (iterator.hasNext()) {
                    W_2.t(iterator.next())
                    throw NullPointerException()
                }
            }
            else -> {
                val score: Float = animator.animatedValue as Float
                // Other types expect mData to be a Path and mShow an ImageView.
                val measure = PathMeasure(mData as Path, false)
                val currentPosition = floatArrayOf(0f, 0f)
                // The value is the fraction of path length; 0.5 on a 200-unit path gives the point
                // at 100.
                measure.getPosTan(measure.length * score, currentPosition, null)
                val currentX = currentPosition[0]
                val currentY = currentPosition[1]
                (mShow as ImageView).x = currentX
                mShow.y = currentY
            }
        }
    }

}
