package ext

import app.view.ShadowedBaseView
import util.ResourceUtils

/**
 * Sets a text of the title bar from a string resource (formatted with [formatArg] when given):
 * slot 1 is the title, any other slot the right-hand text (BackpackFragment sets its right-hand Use by setTitleText).
 */
fun ShadowedBaseView.setTextRes(slot: Int, resId: Int, formatArg: Any?) {
    val text = if (formatArg == null) ResourceUtils.getString(resId) else ResourceUtils.getString(resId, formatArg)
    if (slot == 1) {
        setTitle(text)
    } else {
        setRightText(text)
    }
}
