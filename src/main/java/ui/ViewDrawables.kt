package ui

import android.view.View

/** Sets a drawable resource as the view's background. */
fun applyDrawable(drawableRes: Int, view: View) {
    view.setBackgroundResource(drawableRes)
}
