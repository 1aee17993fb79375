/*
 * Runs a BoxGiftResultDialog's closing countdown. When isSelf is set, it first fades the centre
 * panel and the OK button in over 300 ms. It then counts both labels down and dismisses the
 * dialog.
 */
package app.gift.box

import android.animation.ObjectAnimator
import android.view.View
import com.prilevio.app.R
import util.ResourceUtils
import kotlinx.coroutines.delay

suspend fun BoxGiftResultDialog.CountdownDismissCoroutine() {
    if (isSelf) {
        binding.lyCenter.alpha = 0f
        binding.lyCenter.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(binding.lyCenter, View.ALPHA, 0.0f, 1.0f).apply {
            duration = 300
            start()
        }
        ObjectAnimator.ofFloat(binding.tvOK, View.ALPHA, 0.0f, 1.0f).apply {
            duration = 300
            start()
        }
        binding.tvOK.visibility = View.VISIBLE
    }
    // Counts from 5 to 1 at one second each, showing the OK text plus "(3s)" and so on, then plain
    // OK for 500 ms, so dismiss comes about 5.5 s in. Cancelling the calling coroutine ends the
    // current delay and skips dismiss.
    for (i in 5 downTo 0) {
        if (i == 0) {
            binding.tvOK.text = ResourceUtils.getString(R.string.tv_ok, null)
            binding.tvCountdown.text = ResourceUtils.getString(R.string.tv_ok, null)
            delay(500)
            break
        } else {
            binding.tvOK.text = ResourceUtils.getString(R.string.tv_ok, null) + "(" + i + "s)"
            binding.tvCountdown.text = ResourceUtils.getString(R.string.tv_ok, null) + "(" + i + "s)"
            delay(1000)
        }
    }
    dismiss()
}
