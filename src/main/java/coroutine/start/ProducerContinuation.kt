package coroutine.start

import datastore.flow.ProducerSubscription
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * The continuation a ProducerSubscription parks in `producer` before its first request (kotlinx-coroutines-reactive
 * makes it as `Continuation(context) { ::flowProcessing.startCoroutineCancellable(this) }`): resuming it starts
 * [ProducerSubscription.runProducer] on the context's dispatcher, completing into the subscription itself.
 */
class ProducerContinuation(
    override val context: CoroutineContext,
    private val subscription: ProducerSubscription<*>,
) : Continuation<Unit> {
    override fun resumeWith(result: Result<Unit>) {
        suspend { subscription.runProducer() }.startCoroutine(subscription)
    }
}
