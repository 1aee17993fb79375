/*
 * After 200 ms, jumps the fragment's level pager without animation to the current user's VIP
 * level. A level of 0, or no user, leaves the pager unchanged.
 */
package app.level

import app.parcel.CompanionFactory
import kotlinx.coroutines.delay

/**
 * VIP/贵族开通页面
 * 1. 默认滚动到当前选中的VIP level, 如果有
 */
suspend fun vipLevelSelectCoroutine(fragment: VipSubscribeFragment) {
    delay(200)

    // 获取当前VIP等级, 填入标签选中
    val info = CompanionFactory.currentUser()
    val vipLevel = info?.vip_level ?: 0

    if (vipLevel > 0) {
        val pager = fragment.binding.levelPager
        // Levels start at 1 and pages at 0, so level 3 selects page index 2.
        pager.setCurrentItem(vipLevel - 1, false)
    }
}
