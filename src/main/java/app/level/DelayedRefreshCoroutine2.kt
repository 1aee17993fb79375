/*
 * Waits one second, then has the fragment reload its VIP levels.
 */
package app.level

import kotlinx.coroutines.delay

/**
 * 延迟刷新
 */
suspend fun delayedRefreshCoroutine2(fragment: VipSubscribeFragment) {
    delay(1000)

    fragment.fetchVipLevels()
}
