package app.chat

import kotlin.coroutines.Continuation
import app.chat.ChatSession as AppDataCache
import kotlinx.coroutines.delay

// 延迟 2 秒后读取当前群组 id 并重新拉取 owner 的用户信息
suspend fun reloadOwnerAfterDelay(owner: AppDataCache) {
    // This wait is shorter than the 5-second ones elsewhere; cancelling within it skips the fetch.
    delay(2000L)
    val currentGroupId = AppDataCache.currentGroupId
    owner.fetchRoomConfig()
}

/** The room config failed (ConfigLoadCallback 3): the coroutine body that runs [reloadOwnerAfterDelay]. */
class DelayedOwnerReload(private val owner: AppDataCache, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = reloadOwnerAfterDelay(owner)
}
