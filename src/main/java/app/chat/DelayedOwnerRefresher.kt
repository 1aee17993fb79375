package app.chat

import kotlin.coroutines.Continuation
import app.chat.ChatSession as AppDataCache
import kotlinx.coroutines.delay

// 延迟 5 秒后重新拉取 owner 的登录信息
suspend fun refreshOwnerAfterDelay(owner: AppDataCache) {
    // delay() suspends without blocking, so cancelling the caller in these 5 seconds skips the
    // fetch.
    delay(5000L)
    owner.fetchH5Config()
}

/** The H5 config failed (DataLoadTask 12): the coroutine body that runs [refreshOwnerAfterDelay]. */
class DelayedOwnerRefresher(private val owner: AppDataCache, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = refreshOwnerAfterDelay(owner)
}
