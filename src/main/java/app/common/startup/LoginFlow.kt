package app.common.startup

import app.api.GiftApi
import app.api.RoomApi
import app.chat.AsyncExecutor
import app.chat.StartupCoroutine
import app.core.AppServiceLocator
import coroutines.CoroutineLauncher
import com.prilevio.app.ui.LoginActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class LoginFlow(
    private val activity: LoginActivity
) {
    /**
     * Waits until the room list callback resumes the continuation, then runs loginWork on the main
     * thread.
     */
    suspend fun performFullLoginFlow() = execute()

    suspend fun execute() {
        // 1. 获取房间列表（等待回调完成）
        suspendCancellableCoroutine<Unit> { continuation ->
            GiftApi.instance.executeAsync(RoomApi.getMyRoom(0, 1),
                RoomListCallback(continuation, activity, 1))
        }

        // 2. 切换到主线程继续后续登录步骤
        withContext(Dispatchers.Main) {
            // loginWork runs on Dispatchers.Main, which it may need for UI work.
            loginWork(activity)
        }
    }

    /**
     * The last login step: the logged-in user's startup data (friend list, tribes, gifts...), as a
     * logged-in start loads it in SplashActivity, then leaves the login screen for the main screen.
     */
    private fun loginWork(activity: LoginActivity) {
        CoroutineLauncher.launch(3, null, StartupCoroutine(AppServiceLocator.appDataCache(), null), AsyncExecutor.scope)
        @Suppress("UNCHECKED_CAST")
        activity.lifecycleScope.launch(block = NavigateToMainCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
