/*
 * Runs the block on a MutablePreferences holding a new map of the state's entries, with changed
 * set to false, and returns that copy, ignoring the block's result.
 */
package app.preferences.flow

import java.util.Collections

internal class PreferencesCopyCollector(
    private val block: suspend (PreferencesState) -> PreferencesState,
) {
    suspend fun collect(state: PreferencesState): PreferencesState {
        val copy = MutablePreferences(Collections.unmodifiableMap(state.asMutable().preferences).toMutableMap(), changed = false)
        block(copy)
        return copy
    }
}
