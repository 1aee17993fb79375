package app.level

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.level.RegisterProfileFragment as AccountFragment

/** Waits briefly so the view is ready, then opens the soft keyboard on the input field. */
fun AccountFragment.showSoftInputCoroutine(): suspend CoroutineScope.() -> Unit = {
    delay(200L)
    showSoftInput(binding.etInput)
}
