package app.view

import android.widget.TextView
import graphics.BitmapPoolProvider

/** Colours the text with a colour resource. */
fun TextView.setTextColorRes(colorRes: Int) = BitmapPoolProvider.setTextColorRes(this, colorRes)
