package app.common.widget

import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A seek bar listener that runs coroutine bodies (Anko's onSeekBarChangeListener): each event
 * starts its handler in [context]. The handlers are coroutine bodies as objects: onProgressChanged
 * takes (scope, seekBar, progress, fromUser), the tracking ones (scope, seekBar); an unset one is
 * skipped.
 */
class SeekBarChangeListener(private val context: CoroutineContext) : SeekBar.OnSeekBarChangeListener {
    @JvmField var onProgressChanged: Any? = null
    @JvmField var onStartTrackingTouch: Any? = null
    @JvmField var onStopTrackingTouch: Any? = null

    /** The sliders' names: the body run when a drag ends, and the one run on each change. */
    var seekUpdater: Any?
        get() = onStopTrackingTouch
        set(value) {
            onStopTrackingTouch = value
        }
    var labelUpdater: Any?
        get() = onProgressChanged
        set(value) {
            onProgressChanged = value
        }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val handler = onProgressChanged ?: return
        @Suppress("UNCHECKED_CAST")
        val body = handler as suspend CoroutineScope.(SeekBar, Int, Boolean) -> Unit
        GlobalScope.launch(context) { body(this, seekBar, progress, fromUser) }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        val handler = onStartTrackingTouch ?: return
        @Suppress("UNCHECKED_CAST")
        val body = handler as suspend CoroutineScope.(SeekBar) -> Unit
        GlobalScope.launch(context) { body(this, seekBar) }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val handler = onStopTrackingTouch ?: return
        @Suppress("UNCHECKED_CAST")
        val body = handler as suspend CoroutineScope.(SeekBar) -> Unit
        GlobalScope.launch(context) { body(this, seekBar) }
    }
}
