package sdk.codeless

import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the Facebook SDK's codeless app-indexing session (the SDK is a stand-in here, see
 * stubs/facebook-login): the device session id, whether the server enabled indexing, the view
 * indexer to start once it is, and whether a session check is running.
 */
object CodelessSession {
    @JvmField
    val indexingEnabled = AtomicBoolean(false)

    @JvmField
    var sessionId: String? = null

    @JvmField
    var indexer: Indexer? = null

    @JvmField
    var checkingSession = false

    @JvmStatic
    fun currentSessionId(): String? = sessionId

    /** Indexes the app's views once the server has enabled indexing. */
    fun interface Indexer {
        fun schedule()
    }
}
