package app.conversation

/**
 * FetchUserInfoCoroutine's main-thread step: ends the list's refresh and shows the fetched users
 * (those already in the group come checked).
 */
class LoadSelectionCoroutine(val fragment: MemberSelectFragment) {
    fun invoke() {
        fragment.binding.recyclerView.finishRefresh()
        fragment.getAdapter().setList(fragment.selectedUsers)
    }
}
