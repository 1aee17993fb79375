/*
 * Its suspend run() returns whatever the host resolver's load() returns.
 */
package app.links

class SuspendLoadTask(val host: ActionHandler) {
    suspend fun run() = host.resolver.load()
}
