/*
 * Runs the block on a state, then marks the returned mutable result as changed.
 */
package app.preferences.flow

internal class FlagSetterCollector(
    private val block: suspend (PreferencesState) -> PreferencesState,
) {

    suspend fun collect(state: PreferencesState): PreferencesState {
        return block(state).asMutable().also { it.changed.set(true) }
    }
}
