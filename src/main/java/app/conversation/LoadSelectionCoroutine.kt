package app.conversation

/**
 * FetchUserInfoCoroutine's main-thread step: ends the list's refresh and shows the group's members
 * (checked) and the fetched users.
 */
class LoadSelectionCoroutine(val fragment: MemberSelectFragment) {
    fun invoke() {
        fragment.binding.recyclerView.finishRefresh()
        fragment.getAdapter().setList(fragment.allUsers)
    }
}
