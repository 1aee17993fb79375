// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector (internal to kotlinx-coroutines, so not callable from
// here): the collector a flow's body emits into; it hands each value on to the downstream collector.
package streamguard

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class SafeValueCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    /** SafeCollector releases its intercepted continuation here; this stand-in holds none. */
    fun releaseIntercepted() {
    }
}
