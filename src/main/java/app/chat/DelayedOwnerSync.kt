package app.chat

import kotlinx.coroutines.delay

// 延迟 5 秒后读取当前群组 id 并重新拉取 owner 的校验信息
suspend fun syncOwnerAfterDelay(owner: ChatSession) {
    delay(5000L)
    val currentGroupId = ChatSession.currentGroupId
    // This fetch runs only if the caller stays active for the full 5 seconds.
    owner.fetchDownloadFile()
}
