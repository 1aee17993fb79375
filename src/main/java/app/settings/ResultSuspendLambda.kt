package app.settings

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that clears the cache of [fragment].
 */
class ResultSuspendLambda(
    val fragment: SettingFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the block only delegates to the fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.clearCache()
    }
}
