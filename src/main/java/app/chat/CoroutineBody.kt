package app.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body the Java code hands to CoroutineLauncher.launch (a (scope, continuation)
 * function, as a suspend lambda compiles): [run] executes inside the launched coroutine.
 */
abstract class CoroutineBody : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    protected abstract suspend fun run()

    final override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)
}
