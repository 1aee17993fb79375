package app.preferences.flow

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A preferences snapshot, key to value (the role of datastore-preferences' Preferences, not served here);
 * asMutable() gives it as MutablePreferences (itself when it already is one, else a copy).
 */
internal open class PreferencesState(open val preferences: Map<String, Any?>) {
    fun asMutable(): MutablePreferences =
        this as? MutablePreferences ?: MutablePreferences(preferences.toMutableMap(), changed = false)
}

/** An editable snapshot; [changed] flags that it was edited (FlagSetterCollector sets it). */
internal class MutablePreferences(
    override val preferences: MutableMap<String, Any?>,
    changed: Boolean,
) : PreferencesState(preferences) {
    val changed = AtomicBoolean(changed)
}
