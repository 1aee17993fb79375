@file:JvmName("ViewExt")

package ext

import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils

/** A click listener that ignores repeated taps (blankj's global debounce). */
fun View.debouncingClick(block: (View) -> Unit) {
    ClickUtils.applyGlobalDebouncing(this) { block(it) }
}

/** Whether the drawable has transparent pixels (a bitmap's alpha channel, else its opacity). */
fun Drawable.hasAlphaChannel(): Boolean =
    if (this is BitmapDrawable && bitmap != null) bitmap.hasAlpha() else opacity != PixelFormat.OPAQUE

/** Sets the text color from a color resource (SelectedUserAdapter: ViewExt.setTextColorRes(textView, res)). */
fun setTextColorRes(textView: TextView, colorRes: Int) = graphics.BitmapPoolProvider.setTextColorRes(textView, colorRes)
