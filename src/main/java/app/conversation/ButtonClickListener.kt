package app.conversation

import app.core.AppServiceLocator

/**
 * The messages tab's event handlers; kind picks the event: 1 IM login done (the conversation list
 * can attach, the greeting and tribe sections reload), 2 a conversation changed (greeting counts
 * and greeting conversations reload), 3 retry after a network error (friend list and tribes load
 * again), 4 the theme changed (top bar icons).
 */
class ButtonClickListener(private val fragment: ConversationFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            1 -> {
                fragment.setupConversation()
                fragment.loadGreetings()
                fragment.loadGreetingConversations()
                fragment.refreshTribeView()
            }
            2 -> {
                fragment.loadGreetings()
                fragment.loadGreetingConversations()
            }
            3 -> {
                AppServiceLocator.appDataCache().loadFriendList()
                AppServiceLocator.appDataCache().loadMyTribes()
            }
            else -> fragment.applyThemeIcons()
        }
    }
}
