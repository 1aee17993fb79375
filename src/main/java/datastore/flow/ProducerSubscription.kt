/*
 * Bridges a cold Flow to a reactive-streams Subscriber as a coroutine that is also the
 * subscriber's Subscription. runProducer collects the upstream through CoroutineAdapter code 0,
 * which delivers each item with onNext and decrements requested. Once demand reaches zero, the
 * collector parks its continuation in producer. request adds demand and resumes that continuation,
 * while cancel marks the cancellation as subscriber-initiated before cancelling the coroutine.
 * Normal completion is reported with onComplete and failures with onError.
 */
package datastore.flow

import com.obdarel.sdk.pri_mini.J0_2
import coroutine.start.ProducerContinuation
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.handleCoroutineException
import org.reactivestreams.Subscriber
import app.events.Subscription

@OptIn(InternalCoroutinesApi::class)
class ProducerSubscription<T>(
    /**
     * The source [Flow] whose items are emitted as [Subscriber.onNext].
     */
    val upstream: Flow<T>,
    /**
     * The sink [Subscriber] that can request events and will receive [Subscriber.onNext], [Subscriber.onError] and
     * [Subscriber.onComplete] events.
     */
    val downstream: Subscriber<in T>,
    parentContext: CoroutineContext
) :
    AbstractCoroutine<Unit>(parentContext, false, true),
    Subscription {
    companion object {
        @JvmField
        val REQUESTED_UPDATER = AtomicLongFieldUpdater.newUpdater(
            ProducerSubscription::class.java, "requested"
        )

        @JvmField
        val PRODUCER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            ProducerSubscription::class.java, Any::class.java, "producer"
        )
    }

    @Volatile
    private var cancellationRequested = false

    /**
     * Outstanding demand, shared with CoroutineAdapter through REQUESTED_UPDATER; additions
     * saturate at Long.MAX_VALUE.
     */
    @Volatile
    private var requested: Long = 0

    /**
     * Starts as a ProducerContinuation, so the first request, made while requested is 0, resumes
     * it. Later it holds the parked collector continuation, or null once that has been taken.
     */
    @Volatile
    private var producer: Any? = ProducerContinuation(context, this)

    override fun request(n: Long) {
        if (n <= 0) return
        while (true) {
            val r = REQUESTED_UPDATER.get(this)
            var u = r + n
            // Guards against overflow: with r = Long.MAX_VALUE - 1 and n = 5 the sum wraps
            // negative, so u is clamped to Long.MAX_VALUE.
            if (u <= 0) u = Long.MAX_VALUE
            if (REQUESTED_UPDATER.compareAndSet(this, r, u)) {
                if (r <= 0) {
                    // another coroutine was suspended, resume it
                    while (true) {
                        // If the producer has not yet stored its continuation, this loop spins
                        // until it appears, because a rise in demand from zero or below has to
                        // resume the waiter that is about to park.
                        val p = PRODUCER_UPDATER.getAndSet(this, null) as Continuation<Unit>?
                            ?: continue
                        p.resume(Unit)
                        break
                    }
                }
                break
            }
        }
    }

    override fun cancel() {
        cancellationRequested = true
        cancel(null)
    }

    suspend fun runProducer() {
        try {
            // collect the original flow
            upstream.collect(CoroutineAdapter(this, 0))
        } catch (e: Throwable) {
            // The exception goes to onError unless all three hold: the subscriber called cancel(),
            // the coroutine is no longer active, and the exception is the coroutine's own
            // cancellation exception. In that case the subscriber has already left and nothing is
            // reported.
            if (!cancellationRequested || isActive || e !== getCancellationException()) {
                // handle original or init exception (just like onError in rx)
                try {
                    downstream.onError(e)
                } catch (e2: Throwable) {
                    J0_2.e(e, e2)
                    handleCoroutineException(context, e)
                }
            }
            return
        }
        try {
            downstream.onComplete()
        } catch (e: Throwable) {
            handleCoroutineException(context, e)
        }
    }
}
