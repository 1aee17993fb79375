package listeners

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A focus listener that runs a coroutine body (Anko's onFocusChange): each focus change starts
 * [handler] with the view and whether it has the focus, in [context].
 */
class CoroutineFocusListener(
    private val context: CoroutineContext,
    private val handler: Function4<CoroutineScope, View, Boolean, Continuation<Unit>, Any?>,
) : View.OnFocusChangeListener {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val body = handler as suspend CoroutineScope.(View, Boolean) -> Unit
        GlobalScope.launch(context) { body(this, v, hasFocus) }
    }
}
