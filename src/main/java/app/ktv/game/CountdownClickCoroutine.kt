/*
 * Counts a dialog's confirm label down from 15s to 0s, one step per second after a one-second
 * pause, then clicks its OK button.
 */
package app.ktv.game

import app.dialog2.MessageDialog
import databinding.CountdownDialogBinding
import com.prilevio.app.R
import kotlinx.coroutines.delay
import util.ResourceUtils

suspend fun countdownClick(dialog: MessageDialog) {
    delay(1000)
    for (i in 15 downTo 0) {
        // Stops without clicking once the dialog has been dismissed.
        if (!dialog.isShowing) return
        (dialog.binding as? CountdownDialogBinding)?.tvConfirm?.apply { text = "${ResourceUtils.getString(R.string.common_confirm)}(${i}s)" }
        delay(1000)
    }
    (dialog.binding as? CountdownDialogBinding)?.btnOk?.performClick()
}
