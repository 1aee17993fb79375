package store.state

import java.util.concurrent.atomic.AtomicReference

/** Holds the latest [StateSnapshot] that a collector (datastore.flow.CoroutineAdapter, kind 1) hands it. */
class StateHolder {
    @JvmField
    val latest = AtomicReference<StateSnapshot>()
}
