/*
 * Runs GreetingCountCoroutine for this fragment through ConversationFragment.runExclusive.
 */
package app.conversation

class GreetingLoadCoroutine(private val fragment: ConversationFragment) {
    suspend fun invoke() {
        ConversationFragment.runExclusive(fragment, GreetingCountCoroutine())
    }
}
