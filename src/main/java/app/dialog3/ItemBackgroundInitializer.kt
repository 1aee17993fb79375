package app.dialog3

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import util.ResourceUtils

/**
 * Builds the backgrounds of SignInFragment's day cells, picked by [kind]: 0 the selected day
 * (outlined), 1 the highlighted day, 2 an unselected day. Rounded 8 dp boxes.
 */
class ItemBackgroundInitializer(val fragment: SignInFragment, val kind: Int) : () -> Drawable {
    override fun invoke(): Drawable = GradientDrawable().apply {
        cornerRadius = ResourceUtils.dp2px(8f).toFloat()
        when (kind) {
            0 -> {
                setColor(Color.WHITE)
                setStroke(ResourceUtils.dp2px(2f), Color.parseColor("#FFB300"))
            }
            1 -> setColor(Color.parseColor("#FFF3D6"))
            else -> setColor(Color.parseColor("#F2F2F2"))
        }
    }
}
