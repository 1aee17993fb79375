package callback

import app.chat.ChatSession
import app.chat.UserInfoCacheCallback
import com.prilevio.common.net.bean.UserBean
import net.ellazo.ResponseCallbacks

/**
 * The user-info request ChatSession.fetchUserInfo sends when the cached profile of [uid] is
 * missing or older than six hours: the answer is cached and handed to [onSuccess]; on an error
 * the stale cached [bean] is handed on instead when there is one, otherwise [onError] gets the error.
 */
class EventHandler1(
    val session: ChatSession,
    val uid: String,
    val onSuccess: ((Any?) -> Any?)?,
    val bean: UserBean?,
    val onError: ((Any?) -> Any?)?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val callbacks = p1 as ResponseCallbacks
        callbacks.onSuccess = UserInfoCacheCallback(session, uid, onSuccess, 0)
        callbacks.onError = { error: Any? ->
            if (bean != null) {
                onSuccess?.invoke(bean)
            } else {
                onError?.invoke(error)
            }
            Unit
        }
    }
}
