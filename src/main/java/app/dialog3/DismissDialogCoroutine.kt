package app.dialog3

import android.content.Context
import com.prilevio.app.ui.mine.NobilityActivity
import kotlinx.coroutines.delay

class DismissDialogCoroutine(private val dialog: SignInFragment) {
    suspend operator fun invoke() {
        delay(250L)
        dialog.dismiss()
        // requireContext is called after dismiss and throws IllegalStateException if the fragment
        // has already detached.
        val context: Context = dialog.requireContext()
        NobilityActivity.start(context)
    }
}
