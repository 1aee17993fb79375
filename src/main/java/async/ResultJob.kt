package async

/** The CompletableDeferred a result is handed to (complete). */
typealias ResultJob = kotlinx.coroutines.CompletableDeferred<Any?>
