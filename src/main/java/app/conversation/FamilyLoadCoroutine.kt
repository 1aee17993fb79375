/*
 * Wraps TribeMembersFragment.loadFamilyMembers as a suspend block that can be launched with a
 * scope.
 */
package app.conversation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FamilyLoadCoroutine(
    private val fragment: TribeMembersFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadFamilyMembers()
    }
}
