package friends

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The coroutine body that refreshes [fragment]'s friend data (launched once its friend action succeeded). */
class FriendRefreshBlock(
    val fragment: FriendActionFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs the refresh as the coroutine body when a launcher starts this object. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { fragment.refreshFriends() }).startCoroutineUninterceptedOrReturn(completion)
}
