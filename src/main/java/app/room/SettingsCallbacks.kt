package app.room

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import net.ellazo.ResponseCallbacks
import util.ErrorToast

// Request wiring of the room settings save (RoomSettingsUpdate) for the steps that carry a value
// besides the continuation: success resumes the step with 1, a failure shows the error and resumes
// with 0, like ResultCallback's pairs.

/** The country list step: [ids] is the list that was sent. */
class ListResultCallback(
    val ids: ArrayList<*>,
    val continuation: CancellableContinuation<Int>,
    val kind: Int
) : (ResponseCallbacks) -> Unit {
    override fun invoke(callbacks: ResponseCallbacks) {
        callbacks.onSuccess = { _: Any? -> continuation.resume(1) }
        callbacks.onError = { error: Any? ->
            ErrorToast.show(error as Throwable)
            continuation.resume(0)
        }
    }
}

/** The cover file step: [url] is the uploaded cover. */
class GroupCallback(
    val url: String,
    val continuation: CancellableContinuation<Int>,
    val kind: Int
) : (ResponseCallbacks) -> Unit {
    override fun invoke(callbacks: ResponseCallbacks) {
        callbacks.onSuccess = { _: Any? -> continuation.resume(1) }
        callbacks.onError = { error: Any? ->
            ErrorToast.show(error as Throwable)
            continuation.resume(0)
        }
    }
}
