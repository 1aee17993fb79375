package app.level

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * UserListLoader's main-thread step (R8 name; a suspend lambda over the fragment, completion unused):
 * shows the loaded users in the list and refreshes the confirm button.
 */
class GroupManager(val fragment: UserSelectFragment, val completion: Continuation<Unit>?) {
    operator fun invoke(scope: CoroutineScope) {
        fragment.binding.listRecycler.setData(fragment.users)
        fragment.binding.listRecycler.finishRefresh()
        fragment.updateConfirmButton()
    }
}
