package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch

/**
 * Starts coroutines for code that holds its coroutine bodies as objects (suspend lambdas written
 * out as classes): kotlinx launch, plus the main scopes and helpers those callers use.
 */
object CoroutineLauncher {

    /**
     * kotlinx launch in the argument order of its compiled default-argument form: [mask] bit 0 set
     * means "no context given" (then [context] is null), [block] is the coroutine body with the
     * scope as receiver, started right away in [scope].
     */
    @JvmStatic
    fun launch(
        mask: Int,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        scope: CoroutineScope
    ): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = body)
    }

    /** Runs [block] on the main thread in a scope of its own. */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = MainScope().launch(block = block)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** A new main-thread scope (MainScope) on each call. */
    @JvmStatic
    fun newScope(): CoroutineScope = MainScope()

    @JvmStatic
    fun getContext(): CoroutineScope = MainScope()

    @JvmStatic
    fun getContextHolder(): CoroutineScope = MainScope()

    @JvmStatic
    fun getDefaultScope(): CoroutineScope = MainScope()

    /** Hands an exception no one else could take to the context's handler (or the global one). */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) =
        handleCoroutineException(context, exception)
}
