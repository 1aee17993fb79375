package extensions

import android.view.View
import android.widget.TextView
import util.ResourceUtils

/** Sets the text colour from a colour resource. */
fun TextView.setColor(colorRes: Int) {
    setTextColor(ResourceUtils.getColor(colorRes))
}

/** Presses the view in (a short scale down and back) and then runs [block]. */
fun View.withClickAnimation(block: () -> Unit) {
    animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        block()
    }.start()
}
