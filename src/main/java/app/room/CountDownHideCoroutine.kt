package app.room

import android.view.View
import kotlinx.coroutines.delay

suspend fun RoomFragment.countDownHide() {
    // Waits 300 ms before hiding. The cast throws if the binding is not a HomeBinding.
    delay(300L)
    val layout = (this.binding as HomeBinding).lyBoomCountDown
    layout.setVisibility(View.GONE)
    updateBoomState(true)
}
