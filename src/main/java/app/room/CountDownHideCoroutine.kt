package app.room

import android.view.View
import app.ui.binding.ChatBinding
import kotlinx.coroutines.delay

suspend fun RoomFragment.countDownHide() {
    // Waits 300 ms before hiding. The cast throws if the binding is not a ChatBinding.
    delay(300L)
    val layout = (this.binding as ChatBinding).lyBoomCountDown
    layout.setVisibility(View.GONE)
    updateBoomState(true)
}
