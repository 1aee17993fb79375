package app.level

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits briefly so the view is ready, then opens the soft keyboard on the input field. */
fun RegisterProfileFragment.showSoftInputCoroutine(): suspend CoroutineScope.() -> Unit = {
    delay(200L)
    showSoftInput(binding.etName)
}
