package app.links

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The host of the ad-measurement tasks (SuspendUriTask / SuspendLoadTask / SuspendEventTask; the role of androidx
 * privacysandbox MeasurementManagerFutures' Java form, not served here): [resolver] runs each call.
 */
class ActionHandler(val resolver: MeasurementResolver) {
    constructor(context: Context) : this(MeasurementResolver(context))
}

/**
 * Suspending calls over the platform MeasurementManager (API 33+): handleUri = registerTrigger,
 * load = getMeasurementApiStatus, handleEvent = registerSource.
 */
@SuppressLint("NewApi", "MissingPermission")
class MeasurementResolver(context: Context) {
    private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun handleUri(uri: Uri) {
        suspendCancellableCoroutine<Any> { c -> manager.registerTrigger(uri, Runnable::run, receiver(c)) }
    }

    suspend fun load(): Int = suspendCancellableCoroutine<Int> { c ->
        manager.getMeasurementApiStatus(Runnable::run, receiver(c))
    }

    suspend fun handleEvent(uri: Uri, event: InputEvent) {
        suspendCancellableCoroutine<Any> { c -> manager.registerSource(uri, event, Runnable::run, receiver(c)) }
    }

    private fun <T> receiver(c: kotlinx.coroutines.CancellableContinuation<T>) = object : OutcomeReceiver<T, Exception> {
        override fun onResult(result: T) = c.resume(result)
        override fun onError(error: Exception) = c.resumeWithException(error)
    }
}
