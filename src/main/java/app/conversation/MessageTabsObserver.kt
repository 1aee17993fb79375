package app.conversation

/**
 * The message tabs' bus observers: 0 a new friend (BECOME_FRIENDS), 1 the unread counters changed
 * (UPDATE_UNREAD_COUNT2), 2 a conversation changed (NOTIFY_CONVERSATION_CHANGED). Each brings the
 * tab dots up to date.
 */
class MessageTabsObserver(private val fragment: MessageTabsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.updateDotVisibility()
    }
}
