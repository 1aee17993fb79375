package app.chat

import kotlin.coroutines.Continuation
import app.chat.ChatSession as AppDataCache
import kotlinx.coroutines.delay

// 延迟 5 秒后读取当前群组 id 并重新拉取 owner 的校验信息
suspend fun syncOwnerAfterDelay(owner: AppDataCache) {
    delay(5000L)
    val currentGroupId = AppDataCache.currentGroupId
    // This fetch runs only if the caller stays active for the full 5 seconds.
    owner.fetchDownloadFile()
}

/** The download-file list failed (DataLoadTask 25): the coroutine body that runs [syncOwnerAfterDelay]. */
class DelayedOwnerSync(private val owner: AppDataCache, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = syncOwnerAfterDelay(owner)
}
