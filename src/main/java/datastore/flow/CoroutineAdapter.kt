/*
 * Adapts a FlowCollector to four different targets selected by an integer code. Code 0 forwards
 * each item to a ProducerSubscription's subscriber and applies that subscription's request counter
 * as back-pressure. Code 1 stores a StateSnapshot into a StateHolder. Code 2 unwraps a DataStore
 * State into its value, or rethrows its error, before emitting to another collector. Any other
 * code records the item in a Ref and aborts the flow, so only the first item is taken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package datastore.flow

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.suspendCancellableCoroutine
import store.state.StateHolder
import store.state.StateSnapshot

class CoroutineAdapter(
    val target: Any,
    val type: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        when (type) {
            0 -> {
                val subscription = (target as ProducerSubscription<Any?>)

                subscription.downstream.onNext(item)

                // when no further items have been requested, suspend until
                // the downstream requests more; otherwise check that this
                // coroutine has not been cancelled
                val req = ProducerSubscription.REQUESTED_UPDATER.decrementAndGet(subscription)
                // For example, with requested at 1, this emission drops it to 0 and the collector
                // parks its continuation in producer until request() raises the count and resumes
                // it.
                if (req <= 0L) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        ProducerSubscription.PRODUCER_UPDATER.set(subscription, cont)
                    }
                } else {
                    subscription.context.ensureActive()
                }
            }

            1 -> {
                (target as StateHolder).latest.set(item as StateSnapshot)
            }

            2 -> {
                val acquiredResult = item as androidx.datastore.core.State<*>
                // UnInitialized is treated as impossible here; reaching it throws
                // IllegalStateException instead of emitting anything.
                val value = when (acquiredResult) {
                    is ReadException<*> -> throw acquiredResult.readException
                    is Final<*> -> throw acquiredResult.finalException
                    is Data<*> -> acquiredResult.value
                    is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a " +
                                "bug at: https://issuetracker.google.com/issues/new?" +
                                "component=907884&template=1466542"
                    )
                }
                (target as FlowCollector<Any?>).emit(value)
            }

            else -> {
                (target as Ref.ObjectRef<Any?>).element = item
                // Throwing AbortFlowException that carries this adapter ends collection right
                // after the first item, leaving that item in the Ref.
                throw AbortFlowException(this)
            }
        }
    }
}
