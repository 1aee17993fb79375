package store.state

/** One state value that datastore.flow.CoroutineAdapter (kind 1) stores in a [StateHolder]. */
class StateSnapshot
