/*
 * Holds one URI, whose suspend run() passes it to the host resolver's handleUri.
 */
package app.links

import android.net.Uri

class SuspendUriTask(val host: ActionHandler, val uri: Uri) {
    suspend fun run() {
        host.resolver.handleUri(uri)
    }
}
