package app.coroutine

import android.widget.CompoundButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A checked-change listener that runs a coroutine body (Anko's onCheckedChange): each change starts
 * [handler] with the button and its new state, in [context] (like listeners.CoroutineFocusListener).
 */
class CoroutineCheckedChangeListener(
    private val context: CoroutineContext,
    private val handler: Function4<CoroutineScope, CompoundButton, Boolean, Continuation<Unit>, Any?>,
) : CompoundButton.OnCheckedChangeListener {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val body = handler as suspend CoroutineScope.(CompoundButton, Boolean) -> Unit
        GlobalScope.launch(context) { body(this, buttonView, isChecked) }
    }
}
