package async

/** A kotlinx CompletableDeferred of any type (billing-ktx completes one with a query's result). */
typealias CompletableResult = kotlinx.coroutines.CompletableDeferred<*>
