package app.theme

import android.content.Context
import app.params.KeyParamsBuilder

/** Theme look-ups on a context. */
object ContextUtils {
    /** The resource id the context's theme gives [attr] (KeyParamsBuilder.resolveAttr). */
    @JvmStatic
    fun resolveAttr(context: Context, attr: Int): Int = KeyParamsBuilder.resolveAttr(context, attr)
}
