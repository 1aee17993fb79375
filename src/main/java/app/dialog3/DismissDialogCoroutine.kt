/*
 * After a 250 ms pause, closes the sign-in dialog and then opens NobilityActivity with the
 * dialog's context. The suspend invoke holds that sequence. The two-argument override lets a
 * caller that only knows Function2 start it as a coroutine; the scope argument goes unused.
 */
package app.dialog3

import android.content.Context
import com.prilevio.app.ui.mine.NobilityActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DismissDialogCoroutine(
    private val dialog: SignInFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend operator fun invoke() {
        delay(250L)
        // The dismiss runs before the context is read and the activity is started, so the dialog
        // is already closing when NobilityActivity opens.
        dialog.dismiss()
        val context: Context = dialog.requireContext()
        NobilityActivity.start(context)
    }

    /** Runs [invoke] as the coroutine body when a Java launcher starts this object (RewardClickListener). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { this@DismissDialogCoroutine.invoke() }).startCoroutineUninterceptedOrReturn(completion)
}
