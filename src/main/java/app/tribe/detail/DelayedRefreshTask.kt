package app.tribe.detail

import kotlinx.coroutines.delay
import util.ResourceUtils

class DelayedRefreshTask(
    val target: TribeSettingSetIntroFragment
) {
    suspend fun run() {
        // 延迟 200 毫秒
        delay(200)

        val input = target.binding.input
        ResourceUtils.showKeyboard(input)
    }
}
