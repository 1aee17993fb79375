package streams

/** A kotlinx FlowCollector of any values. */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
