package app.conversation

import app.chat.CoroutineBody
import kotlin.coroutines.Continuation

/**
 * Coroutine body that runs loadFamilyMembers on the given fragment (TribeUserCmdHandler launches
 * it; the completion argument of its suspend-lambda form is unused).
 */
class FamilyLoadCoroutine(
    private val fragment: TribeMembersFragment,
    completion: Continuation<*>?,
) : CoroutineBody() {
    override suspend fun run() {
        fragment.loadFamilyMembers()
    }
}
