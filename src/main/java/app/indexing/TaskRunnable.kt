package app.indexing

import anim.player.AnimPlayer
import anim.player.MediaLoader
import app.dialog2.MessageDialog
import app.room.ObserverWrapper
import com.tencent.qcloud.tuicore.util.ToastUtil
import util.ResourceUtils

/**
 * Runnable whose behaviour is picked by type: 0 shows text as a dialog, 2 shows a toast, 3 loads an
 * animation, and any other value updates the player with text.
 */
class TaskRunnable(val text: String?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> showMessage(text)
            // Type 1 was the Facebook SDK's own codeless app-indexing session check (its
            // CodelessManager internals), which the served SDK keeps private; it is not kept here.
            2 -> ToastUtil.a(text)
            3 -> {
                // Downloads the animation into the animation cache folder under its url's file name.
                val rootPath = AnimPlayer.cacheDir
                MediaLoader.downloadFile(text, rootPath, AnimPlayer.toSafeFileName(text), ObserverWrapper(text, 0), null, null, ObserverWrapper(text, 1))
            }

            else -> AnimPlayer.update(text)
        }
    }


    private fun showMessage(h: String?) {
        if (h == null) return
        runCatching {
            // Null and empty text both return without showing a dialog.
            if (h.isEmpty()) {
                return
            }
            val activity = ResourceUtils.getTopActivity() ?: return
            val dialog = MessageDialog(activity)
            dialog.setMessage(h)
            dialog.show()
        }
    }
}
