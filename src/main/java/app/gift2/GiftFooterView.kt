package app.gift2

import android.content.Context
import android.view.View
import util.ResourceUtils

/**
 * Empty footer under a gift grid, so the last row is not hidden behind the panel's bottom bar.
 */
class GiftFooterView(context: Context) : View(context) {
    init {
        minimumHeight = ResourceUtils.dp2px(60)
    }
}
