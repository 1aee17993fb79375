/*
 * Holds one URI and input event, whose suspend run() passes both to the host resolver's
 * handleEvent.
 */
package app.links

import android.net.Uri
import android.view.InputEvent

class SuspendEventTask(
    val host: ActionHandler,
    val uri: Uri,
    val event: InputEvent,
) {
    suspend fun run() {
        host.resolver.handleEvent(uri, event)
    }
}
