/*
 * Counts the dialog's title down once per second with the seconds left appended, then shows the
 * plain title and dismisses the dialog. For example, 3 shows "(3s)", "(2s)" and "(1s)". A negative
 * start returns at once.
 */
package app.gift.box

import app.dialog2.MessageDialog as CountdownDialog
import com.prilevio.app.R
import databinding.CountdownDialogBinding
import kotlinx.coroutines.delay
import util.ResourceUtils

suspend fun countdown(backCountdown: Int, dialog: CountdownDialog) {
    if (backCountdown < 0) {
        return
    } else {
        for (i in backCountdown downTo 0) {
            if (i != 0) {
                (dialog.binding as CountdownDialogBinding).titleText.text = ResourceUtils.getString(R.string.auto_bid_x) + "(${i}s)"

                delay(1000)
            } else {
                (dialog.binding as CountdownDialogBinding).titleText.text = ResourceUtils.getString(R.string.auto_bid_x)

                // A short pause lets the plain title show before the dialog is dismissed.
                delay(500)

                dialog.dismiss()
            }
        }
    }
}
