package app.tribe.detail

import kotlinx.coroutines.delay
import util.ResourceUtils
import app.ui.binding.TribeSettingsBinding

/** Shows the keyboard on the join-application dialog's text field once the dialog has settled. */
class DelayedRefreshTask(
    val target: TextInputDialog
) {
    suspend fun run() {
        // 延迟 200 毫秒
        delay(200)

        val input = (target.binding as TribeSettingsBinding).etContent
        ResourceUtils.showKeyboard(input)
    }
}
