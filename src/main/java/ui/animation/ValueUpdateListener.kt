package ui.animation

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable

/** 动画值更新监听器 */
class ValueUpdateListener(private val mType: Int, private val mData: Any,
                          private val mShow: Any) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animated value must be a Float, or the cast throws.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mType) {
            0 -> {
                // Type 0 expects mData to be an AppBarLayout and mShow a MaterialShapeDrawable (the bar's
                // background): the animated value is its elevation. (Material 1.4 has no lift-on-scroll
                // listeners to tell.)
                val ani: AppBarLayout = mData as AppBarLayout
                val value: Float = animator.animatedValue as Float
                (mShow as MaterialShapeDrawable).elevation = value
                val foreground: Drawable? = ani.statusBarForeground
                // The foreground is updated only when it is a MaterialShapeDrawable; a null foreground is
                // skipped.
                if (foreground is MaterialShapeDrawable) {
                    foreground.elevation = value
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
