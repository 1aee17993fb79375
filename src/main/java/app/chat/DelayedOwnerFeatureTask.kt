package app.chat

import kotlin.coroutines.Continuation
import app.chat.ChatSession as AppDataCache
import app.api.GameApi
import app.api.UserApi
import kotlinx.coroutines.delay

// 延迟 5 秒后，若已登录则发起请求
suspend fun runOwnerFeatureTask(owner: AppDataCache) {
    // Cancelling the caller during this wait skips the login check and request.
    delay(5000L)

    LoginManager.getInstance()
    // The login state is checked after the wait, so a logout during it prevents the request.
    if (LoginManager.isLoggedIn()) {
        UserApi.executeAsync(GameApi.instance.fetchGameMatch(), DataLoadTask(owner, 13))
    }
}

/** The game match failed (DataLoadTask 29): the coroutine body that runs [runOwnerFeatureTask]. */
class DelayedOwnerFeatureTask(private val owner: AppDataCache, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = runOwnerFeatureTask(owner)
}
