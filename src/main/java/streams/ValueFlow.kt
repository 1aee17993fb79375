package streams

/** A kotlinx Flow of any values. */
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
