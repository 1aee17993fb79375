package app.room

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun RoomFragment.countDownHide() {
    // Waits 300 ms before hiding. The cast throws if the binding is not a HomeBinding.
    delay(300L)
    val layout = (this.binding as HomeBinding).lyBoomCountDown
    layout.setVisibility(View.GONE)
    updateBoomState(true)
}

/** Runs [countDownHide] as the body of a launched coroutine (ObserverWrapper); [completion] is not used. */
class CountDownHideCoroutine(
    private val fragment: RoomFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.countDownHide()
}
