package app.theme

import android.content.Context
import android.util.TypedValue

/** Theme attribute look-ups. */
object AttrUtils {
    /** What [attr] points at in the context's theme: its resource id, or its value when it holds no resource. */
    @JvmStatic
    fun resolveAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) value.resourceId else value.data
    }
}
